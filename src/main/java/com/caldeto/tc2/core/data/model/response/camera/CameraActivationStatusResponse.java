/*
 * Carries a raw camera activation status and classifies it for callers; the base constructor
 * receives the fixed code 75.
 */
package com.caldeto.tc2.core.data.model.response.camera;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class CameraActivationStatusResponse extends BaseResponseModel {
    private final int ACTIVATION_STATUS_SUCCESSFUL = 3;

    private final int activationStatus;

    public CameraActivationStatusResponse(int activationStatus) {
        super(75);
        this.activationStatus = activationStatus;
    }

    /**
     * Only exactly 3 counts as active, so the values 0, 1 and 2 report neither active nor failed.
     */
    public boolean isCameraActive(){
        return activationStatus == ACTIVATION_STATUS_SUCCESSFUL;
    }

    // Negative status values signal a failed activation
    public boolean isCameraFailedToActivation(){
        return activationStatus < 0;
    }
}
