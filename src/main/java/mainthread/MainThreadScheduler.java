package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs jobs on the main (UI) thread, in the order they are posted.
 */
public final class MainThreadScheduler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor MAIN = HANDLER::post;

    private MainThreadScheduler() {
    }

    public static Executor get() {
        return MAIN;
    }
}
