/*
 * Response holding a mutable list of ICamera, null until assigned; passes 61 to the
 * BaseResponseModel constructor.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.model.camera.ICamera;

import java.util.ArrayList;

public final class CameraListResponse extends BaseResponseModel {

    public ArrayList<ICamera> cameras;

    public CameraListResponse() {
        super(61);
    }
}
