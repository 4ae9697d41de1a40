/*
 * Turns a partner-camera settings reply into a CameraSettingResponse. It takes the name, enabled
 * state, camera and level from the CameraSetupRequest and the settings from the reply. Before
 * sending, it pads the motion-area list up to the reported maximum with blank entries. A reply
 * without settings, plain failure text and API exceptions all go to the listener's error paths
 * under the request model's API key.
 */
package app.callback2;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.network.RetryingCallback;
import app.partner.CameraSetupRequest;
import app.response.CameraSettingResponse;
import app.response.PartnerCameraSettingsResponse;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.camera.data.model.response.MotionArea;

import java.util.ArrayList;

public final class PartnerCameraSettingCallback extends RetryingCallback {

    public final CameraSetupRequest camera;
    public final ResultCallback listener;
    public final BaseRequestModel model;

    public PartnerCameraSettingCallback(int i, int[] iArr, CameraSetupRequest cameraSetupRequest, ApiResultListener apiResultListener, BaseRequestModel baseRequestModel) {
        super(i, iArr);
        this.camera = cameraSetupRequest;
        this.listener = apiResultListener;
        this.model = baseRequestModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        PartnerCameraSettingsResponse partnerCameraSettingsResponse = (PartnerCameraSettingsResponse) obj;
        int i = ApiConstants.ZERO;
        Logger2.debug("y", "onPostAPISuccess: " + partnerCameraSettingsResponse.getResultData());
        // A reply with null settings is reported as a failure with a message-less Exception rather
        // than as success.
        if (partnerCameraSettingsResponse.getPartnerCameraSettings() != null) {
            CameraSetupRequest cameraSetupRequest = this.camera;
            CameraSettingResponse cameraSettingResponse = new CameraSettingResponse(cameraSetupRequest.name, cameraSetupRequest.enabled);
            cameraSettingResponse.settings = partnerCameraSettingsResponse.getPartnerCameraSettings();
            ArrayList<MotionArea> motionAreas = cameraSettingResponse.settings.getMotionAreas();
            int maxMotionAreas = cameraSettingResponse.settings.getMaxMotionAreas();
            int state = AppContextHolder.state;
            // Pad the motion areas with empty entries up to the supported maximum
            if (motionAreas.size() < maxMotionAreas) {
                // Example: maximum 4 and one existing area add three new MotionArea objects,
                // giving four. A list already at or above the maximum is left as is and never
                // trimmed. The added entries go into the list object returned by getMotionAreas.
                for (int size = motionAreas.size(); size < maxMotionAreas; size++) {
                    motionAreas.add(new MotionArea());
                }
            }
            // Camera and level come from the request, not from the reply.
            cameraSettingResponse.camera = cameraSetupRequest.camera;
            cameraSettingResponse.mode = cameraSetupRequest.level;
            this.listener.onSuccess(cameraSettingResponse);
            return;
        }
        this.listener.onFailure5(this.model.getApiKey(), new Exception());
    }

    @Override
    public final void onFailure2(String str) {
        // The failure text is wrapped in a plain Exception for onFailure5.
        this.listener.onFailure5(this.model.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = ApiConstants.ZERO;
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "y");
        this.listener.onApiError(this.model.getApiKey(), apiFailedException);
    }
}
