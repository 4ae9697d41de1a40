package rw;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** R8-named scheduler holder: a runs work on the main (UI) thread. */
public final class a_2 {
    private a_2() {
    }

    public static Executor a() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
