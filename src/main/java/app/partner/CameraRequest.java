/*
 * Request model wrapping a Camera object under base code 62; the reference is stored as passed,
 * with no null check.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.model.camera.Camera;

public final class CameraRequest extends BaseRequestModel {
    public final Camera camera;

    public CameraRequest(Camera camera) {
        super(62);
        this.camera = camera;
    }
}
