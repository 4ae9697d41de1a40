package camera.model;

/**
 * CameraFactory gives every placeholder device the Offline status.
 */
public enum CameraConnectionStatus {


    /**
     * Offline status.
     */
    Offline,
    /**
     * Online status.
     */
    Online;


}
