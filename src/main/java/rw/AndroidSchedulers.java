package rw;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Scheduler holder: mainThread runs work on the main (UI) thread. */
public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static Executor mainThread() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
