/*
 * Response wrapping one Camera, fixed at construction; passes 62 to the BaseResponseModel
 * constructor.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.model.camera.Camera;

public final class CameraDetailResponse extends BaseResponseModel {

    public final Camera camera;

    public CameraDetailResponse(Camera camera) {
        super(62);
        this.camera = camera;
    }
}
