/*
 * Base for constraint trackers that are driven by system broadcasts. startTracking registers the
 * single receiver field with the context, using the filter the subclass builds in
 * createIntentFilter, and stopTracking unregisters that same receiver. Both first log the concrete
 * subclass name. Subclasses supply the filter and onBroadcastReceived.
 */
package app.tracker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker$broadcastReceiver$1;

import app.executor.MainThreadDispatcher;
import app.work.Logger2;

public abstract class BroadcastConstraintTracker<T> extends BaseConstraintTracker<T> {

    /**
     * The Receiver, which is registered.
     */
    public final BroadcastReceiverConstraintTracker$broadcastReceiver$1 receiver =
            new BroadcastReceiverConstraintTracker$broadcastReceiver$1((BroadcastConstraintTracker<Object>) this);

    public BroadcastConstraintTracker(Context context, MainThreadDispatcher mainThreadExecutor) {
        super(context, mainThreadExecutor);
    }

    public abstract
    IntentFilter createIntentFilter();

    public abstract
    void onBroadcastReceived(Intent intent);

    @Override
    public final void startTracking() {
        Logger2.getInstance().debug(TrackerLogTags.TAG, getClass().getSimpleName() + ": registering receiver");
        // The filter comes from the subclass on every start.
        context.registerReceiver(receiver, createIntentFilter());
    }

    @Override
    public final void stopTracking() {
        Logger2.getInstance().debug(TrackerLogTags.TAG, getClass().getSimpleName() + ": unregistering receiver");
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so stopTracking must follow a matching startTracking.
        context.unregisterReceiver(receiver);
    }

}
