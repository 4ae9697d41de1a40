package support;

import logging.Logger2;

/**
 * The help-centre session: refreshed before a help page is opened so the page belongs to the
 * current sign-in. The help SDK is a stand-in here, so the refresh is recorded and logged.
 */
public final class SupportSession {
    private static long lastUpdateMillis;

    private SupportSession() {
    }

    public static void update() {
        lastUpdateMillis = System.currentTimeMillis();
        Logger2.debug("SupportSession", "help session updated at " + lastUpdateMillis);
    }

    public static long getLastUpdateMillis() {
        return lastUpdateMillis;
    }
}
