package state;

import app.analytics.AppHelper;

/**
 * The app's running mode as the doorbell screens read it: the app model (2001 the full app, 2002
 * the demo/offline model), taken from AppHelper when this class is first used, which is after the
 * application has set it at start.
 */
public final class AppState {

    public static int mode = AppHelper.appModel;

    private AppState() {
    }
}
