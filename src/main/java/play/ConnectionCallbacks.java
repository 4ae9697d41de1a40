package play;

/**
 * Told when the location services client has connected, so that work waiting for it (geofence
 * registration) can run.
 */
public interface ConnectionCallbacks extends app.play.ConnectionCallback {
    void onConnectionSuccessful();

    /** The client manager's name for the same event. */
    @Override
    default void onConnected() {
        onConnectionSuccessful();
    }
}
