package app.response;

import app.common.ApiResponse;

import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the camera status call: {ResultCode, ResultData} plus the location's camera statuses
 * and the statuses of cameras still being set up.
 */
public class CameraStatusResponse extends ApiResponse {

    @SerializedName("CameraStatus")
    private CameraStatus cameraStatus;

    public CameraStatus getCameraStatus() {
        return cameraStatus;
    }

    public static class CameraStatus {
        @SerializedName("CameraStatuses")
        private ArrayList<CameraStatusInfo> cameraStatuses = new ArrayList<>();

        @SerializedName("PendingStatuses")
        private ArrayList<CameraStatusInfo> pendingStatuses = new ArrayList<>();

        public ArrayList<CameraStatusInfo> getCameraStatuses() {
            return cameraStatuses;
        }

        public ArrayList<CameraStatusInfo> getPendingStatuses() {
            return pendingStatuses;
        }
    }
}
