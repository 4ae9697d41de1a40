/*
 * When run, replaces the API service state on the shared SDK context with the captured AppState.
 */
package app.faq.ui;

import app.helpshift.sdk.SdkContext;
import f0.AppState;

public final class AppStateUpdater implements Runnable {

    public final AppState state;

    public AppStateUpdater(AppState state) {
        this.state = state;
    }

    @Override
    public void run() {
        SdkContext.instance.apiService.state = state;
    }
}
