package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import app.concurrent.WrappedExecutor;

/**
 * Holds a handler on the main looper, a main-thread callback and an executor wrapping the given service.
 */
public final class MainThreadDispatcher implements Dispatcher2 {

    /**
     * Bound to the main looper, so the messages it handles run on the main thread whichever thread
     * builds this object.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run before the constructor body, so the callback receives this object
     * while executor is still null.
     */
    public final MainHandlerCallback mainCallback = new MainHandlerCallback(this);

    public final WrappedExecutor executor;

    public MainThreadDispatcher(final ExecutorService service) {
        executor = new WrappedExecutor(service);
    }

}
