/*
 * Sends event upload transport messages to the Android log under tags prefixed with "TRuntime.",
 * writing each one only when the platform's level check passes for that tag.
 */
package diagnostics;

import android.util.Log;

/** Logging for the event upload transport; tags get a common prefix. */
public final class TransportLog {
    private TransportLog() {
    }

    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            // The format runs only after the level check, so a disabled tag skips the string
            // formatting.
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void error(String name, String message, Throwable error) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }
}
