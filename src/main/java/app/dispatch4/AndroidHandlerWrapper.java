package app.dispatch4;

import android.os.Handler;

/** Wraps the Android handler that the listener hub posts its messages to. */
public class AndroidHandlerWrapper {
    public final Handler handler;

    public AndroidHandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
