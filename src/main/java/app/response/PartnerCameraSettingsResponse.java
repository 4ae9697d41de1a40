package app.response;

import app.common.ApiResponse;

import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the partner camera settings call: {ResultCode, ResultData} plus the settings.
 */
public class PartnerCameraSettingsResponse extends ApiResponse {

    @SerializedName("PartnerCameraSettings")
    private PartnerCameraSetting partnerCameraSettings;

    public PartnerCameraSetting getPartnerCameraSettings() {
        return partnerCameraSettings;
    }
}
