package logging;

import android.util.Log;

/**
 * The app's static logger. Every call takes a tag and a message (and for the error levels an
 * optional throwable) and writes it to android.util.Log at the level the method names.
 * The short names (d, i, w, e, v) and the long ones (logDebug, debug, ...) are the same levels.
 */
public class Logger2 {

    protected Logger2() {
    }

    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    // Debug level

    public static void debug(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void D(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logA(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logLine(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logDetail(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logResult(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    public static void logEvent(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    // Info level

    public static void info(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void logI(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void logMessage(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void logExit(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    // Warning level

    public static void warn(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    // Verbose level

    public static void verbose(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    public static void logTrace(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, text(msg));
    }

    // Error level

    public static void error(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void logError(String tag, String msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }

    public static void exception(String tag, String msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }

    public static void logException(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    public static void logException(String tag, String msg, Throwable tr) {
        Log.e(tag, text(msg), tr);
    }
}
