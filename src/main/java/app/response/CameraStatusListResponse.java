package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo;

import java.util.ArrayList;

public final class CameraStatusListResponse extends BaseResponseModel {

    /**
     * List of {@link CameraStatusInfo}
     */
    public ArrayList<CameraStatusInfo> cameraStatuses;

    /**
     * Starts null like cameraStatuses. Neither list is created here.
     */
    public ArrayList<CameraStatusInfo> pendingStatuses;

    public CameraStatusListResponse() {
        super(72);
    }

    /** cameraStatuses under the name the enrolled camera screen reads. */
    public ArrayList<CameraStatusInfo> getCameraStatusInfoArrayList() {
        return cameraStatuses;
    }
}
