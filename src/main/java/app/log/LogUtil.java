package app.log;

import android.util.Log;

/** Debug logging of the BLE and camera set-up code. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
