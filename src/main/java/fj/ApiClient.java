package fj;

import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A Google API client made of a connection that reports to [callbacks]; its fields are changed under
 * the lock [lock]. Play services is a host library here: the client only hands the results on.
 */
public class ApiClient {
    /** Receives the outcome of the connection. */
    public interface Callbacks {
        void onConnectionSuspended(int cause);

        void onConnectionResult(ConnectionResult result);
    }

    public final Lock lock = new ReentrantLock();
    public final Callbacks callbacks;
    /** The last connection result (null while none came). */
    public ConnectionResult connectionResult;
    /** True while a suspension is being reported. */
    public boolean suspended;

    public ApiClient(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Reports the stored result to the callbacks. */
    public static void reportResult(ApiClient client) {
        if (client.connectionResult != null) {
            client.callbacks.onConnectionResult(client.connectionResult);
        }
    }

    /** Reports a suspension of the connection to the callbacks. */
    public static void reportSuspension(ApiClient client, int cause, boolean closed) {
        client.callbacks.onConnectionSuspended(cause);
    }
}
