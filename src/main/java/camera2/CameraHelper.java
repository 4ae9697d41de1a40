package camera2;

/**
 * Helper object of the partner camera set-up step (one per screen); it holds no state.
 */
public final class CameraHelper {

    public CameraHelper() {
    }
}
