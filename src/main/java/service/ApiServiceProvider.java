package service;

import app.home.callbacks.HomeCardDataManager;
import location.RequestHandler;

/**
 * The request handler of the location detail (home card order) calls that the partner camera
 * settings summary makes after a camera was moved to another partition.
 */
public final class ApiServiceProvider {

    private ApiServiceProvider() {
    }

    public static RequestHandler getService() {
        return HomeCardDataManager.instance;
    }
}
