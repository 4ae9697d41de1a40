package network;

import location.LocationManager;

/** The request handler that serves event video URL requests (API key 57): the LocationManager. */
public final class ApiClient {
    private ApiClient() {
    }

    public static LocationManager getInstance() {
        return LocationManager.getInstance();
    }
}
