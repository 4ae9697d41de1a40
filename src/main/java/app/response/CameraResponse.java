/*
 * Response holding one ICamera, null until set; passes 64 to BaseResponseModel.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.model.camera.ICamera;

public final class CameraResponse extends BaseResponseModel {

    public ICamera camera;

    public CameraResponse() {
        super(64);
    }
}
