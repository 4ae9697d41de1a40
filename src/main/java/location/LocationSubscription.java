package location;

/**
 * The request handler that location requests (location details, geofence saves) are subscribed
 * to: the one LocationManager.
 */
public final class LocationSubscription {
    private LocationSubscription() {
    }

    public static LocationManager getInstance() {
        return LocationManager.getInstance();
    }
}
