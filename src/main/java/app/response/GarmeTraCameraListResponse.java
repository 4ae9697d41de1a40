/*
 * Response holding a GarmeTraCamera list and a separate single GarmeTraCamera, both null until
 * set; passes 87 to BaseResponseModel.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

import java.util.ArrayList;

public final class GarmeTraCameraListResponse extends BaseResponseModel {

    public ArrayList<GarmeTraCamera> cameras;

    public GarmeTraCamera camera;

    public GarmeTraCameraListResponse() {
        super(87);
    }
}
