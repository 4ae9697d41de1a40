/*
 * A singleton that groups response callbacks in sets by int key and holds a count. isEnabled
 * returns true when AppHelper.appModel is 2002 without checking SignalR. Otherwise it requires
 * SignalRClient.instance to exist and report connected.
 */
package app.listeners2;

import android.util.SparseArray;

import java.util.HashSet;

import app.analytics.AppHelper;
import callback2.ResponseCallback;
import signalr.SignalRClient;

public final class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();
    public final String TAG;
    /**
     * Each key's HashSet holds a given callback at most once, judged by its equals.
     */
    public final SparseArray<HashSet<ResponseCallback>> listenersByKey;
    /** Unseen notifications (the events tab badge); cleared on logout. */
    public int count;

    public ListenerRegistry() {
        this.TAG = ListenerRegistry.class.getSimpleName();
        listenersByKey = new SparseArray<>();
        count = 0;
    }

    public static boolean isEnabled() {
        SignalRClient signalRClient = null;
        if (AppHelper.appModel != 2002) {
            signalRClient = SignalRClient.instance;
            if (signalRClient == null || !signalRClient.isConnected()) {
                return false;
            }
        }
        return true;
    }
}
