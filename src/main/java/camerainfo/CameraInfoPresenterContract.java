package camerainfo;

/**
 * The presenter side of the camera information screens: attach binds the screen's view.
 */
public interface CameraInfoPresenterContract {
    void attach(Object view);
}
