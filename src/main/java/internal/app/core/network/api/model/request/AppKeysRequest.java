package internal.app.core.network.api.model.request;

/** The request for the app's static keys (crash reporting, analytics ...) of app id 28860. */
public final class AppKeysRequest {

    public final int appId;

    public AppKeysRequest() {
        this.appId = 28860;
    }
}
