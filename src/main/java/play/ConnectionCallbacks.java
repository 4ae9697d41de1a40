package play;

/**
 * Told when the location services client has connected, so that work waiting for it (geofence
 * registration) can run.
 */
public interface ConnectionCallbacks {
    void onConnectionSuccessful();

    /** The client manager's name for the same event. */
    default void onConnected() {
        onConnectionSuccessful();
    }
}
