package services;

import location.LocationManager;

/** The request handler that serves location requests, the location picture included. */
public final class ServiceFactory {
    private ServiceFactory() {
    }

    public static LocationManager getService() {
        return LocationManager.getInstance();
    }
}
