package app.lifecycle;

/**
 * One no-argument call for each of the six Android lifecycle stages.
 */
public interface LifecycleListener {
    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    /** The reflector began its connection to the camera server. */
    default void onConnectionStarted() {
    }

    /** The reflector's server connection is up; the player starts negotiating. */
    default void onConnected() {
    }

    /** No stream data arrived in time (the reflector retries). */
    default void onStreamingTimeout() {
    }

    /** The stream stayed silent through every retry. */
    default void onConnectionLost() {
    }
}
