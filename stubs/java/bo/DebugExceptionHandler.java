// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): logs an uncaught exception, then hands it to the
// handler that was in place before.
package bo;

import android.util.Log;

public class DebugExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public DebugExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("Helpshift", "Uncaught exception", throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
