package internal.app.core.runtime;

import app.analytics.AppHelper;

/**
 * The app's run mode as the core services read it: 2002 is the test-drive (demo) mode, in which
 * no app keys are fetched and no cached analytics are replayed (the same value as AppHelper.appModel).
 */
public final class AppConfig {

    public static int buildMode = AppHelper.appModel;

    private AppConfig() {
    }
}
