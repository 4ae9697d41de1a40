package app.snapshot.callback;

import android.content.Context;

import app.api2.SubscriptionCallback;

/**
 * View of a camera live screen as the snapshot and stream code sees it: its context while it is
 * attached (null otherwise) and the callback that receives the replies of the camera requests it
 * starts.
 */
public interface SnapshotViewCallback {

    Context getContextSafe();

    SubscriptionCallback getSettings();
}
