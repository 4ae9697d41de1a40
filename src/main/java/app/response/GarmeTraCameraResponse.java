/*
 * Response holding one settable GarmeTraCamera, null by default; passes 73 to BaseResponseModel.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

public final class GarmeTraCameraResponse extends BaseResponseModel {

    public GarmeTraCamera camera;

    public GarmeTraCameraResponse() {
        super(73);
    }
}
