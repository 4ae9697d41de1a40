package common.util;

import android.content.Context;
import android.util.Log;

/** Debug log lines of the push set-up, and pixel sizes of the motion settings views. */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }

    /** A dimension read with Resources.getDimension is already in pixels; it is used as is. */
    public static float dimensionToPixels(float dimension, Context context) {
        return dimension;
    }
}
