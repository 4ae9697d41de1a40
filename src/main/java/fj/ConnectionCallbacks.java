package fj;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

/** Callbacks of a Google API client connection: connected, suspended, failed. */
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause, boolean closed);

    void onConnectionFailed(ConnectionResult result);
}
