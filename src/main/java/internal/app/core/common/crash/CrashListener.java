package internal.app.core.common.crash;

import logging.Logger2;

/**
 * The crash reporter's listener, registered when the crash reporting key is applied: it only
 * records that a crash report was sent.
 */
public final class CrashListener {

    public static final CrashListener INSTANCE = new CrashListener();

    private CrashListener() {
    }

    public void onSendingSucceeded(Object report) {
        Logger2.info("CrashListener", "crash report sent");
    }
}
