/*
 * Response holding a GarmeTraCamera and its int position, both settable; passes 79 to
 * BaseResponseModel.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

public final class GarmeTraCameraInfoResponse extends BaseResponseModel {

    public GarmeTraCamera camera;

    public int position;

    public GarmeTraCameraInfoResponse() {
        super(79);
    }
}
