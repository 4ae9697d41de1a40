package fj;

import com.google.android.gms.common.ConnectionResult;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A Google API client made of a connection that reports to [c]; its fields are changed under
 * the lock [l]. Play services is a host library here: the client only hands the results on.
 */
public class p_2 {
    /** Receives the outcome of the connection. */
    public interface a_2 {
        void K(int cause);

        void a(ConnectionResult result);
    }

    public final Lock l = new ReentrantLock();
    public final a_2 c;
    /** The last connection result (null while none came). */
    public ConnectionResult j;
    /** True while a suspension is being reported. */
    public boolean k;

    public p_2(a_2 callbacks) {
        this.c = callbacks;
    }

    /** Reports the stored result to the callbacks. */
    public static void k(p_2 client) {
        if (client.j != null) {
            client.c.a(client.j);
        }
    }

    /** Reports a suspension of the connection to the callbacks. */
    public static void j(p_2 client, int cause, boolean closed) {
        client.c.K(cause);
    }
}
