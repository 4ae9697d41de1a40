/*
 * Request model with base code 73 that holds a single GarmeTraCamera reference, stored as passed.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

public final class GarmeTraCameraRequest extends BaseRequestModel {
    public final GarmeTraCamera camera;

    public GarmeTraCameraRequest(GarmeTraCamera garmeTraCamera) {
        // Carries an GarmeTraCamera, unlike CameraRequest and ICameraRequest.
        super(73);
        this.camera = garmeTraCamera;
    }
}
