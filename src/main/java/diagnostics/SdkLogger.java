package diagnostics;

import logging.Logger2;

/**
 * The help SDK's log calls: a tag, a message and an optional throwable, written to the app log.
 */
public final class SdkLogger {

    private SdkLogger() {
    }

    public static void debug(String tag, String message, Throwable throwable) {
        Logger2.debug(tag, throwable != null ? message + ": " + throwable : message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Logger2.warn(tag, throwable != null ? message + ": " + throwable : message);
    }
}
