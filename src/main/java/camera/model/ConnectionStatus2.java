package camera.model;

/**
 * CameraFactory gives every placeholder device the Offline status.
 */
public enum ConnectionStatus2 {


    /**
     * Offline status.
     */
    Offline,
    /**
     * Online status.
     */
    Online;


}
