/*
 * Holds the LoginApiHandler used through the static service field and picks its implementation by
 * app mode: TestDriveApiManager when AppHelper.appMode is 2002, AuthManager otherwise.
 */
package app.auth3;

import app.analytics.AppHelper;

/**
 * The type Api manager.
 */
public final class ApiManager {

    /**
     * Stays null until ServiceUpdater.update() has run once.
     */
    public static LoginApiHandler service;

    /**
     * The type Service updater.
     */
    public static final class ServiceUpdater {

        /**
         * Update.
         */
        public static void update() {
            if (AppHelper.appMode == 2002) {
                // Returning early keeps an existing handler of the right type instead of replacing
                // it on each update.
                if (service instanceof TestDriveApiManager) return;
                service = new TestDriveApiManager();
            } else {
                if (service instanceof AuthManager) return;
                service = new AuthManager();
            }
        }
    }
}
