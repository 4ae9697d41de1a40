package app.response;

import app.common.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the camera activation status call: {ResultCode, ResultData} plus the status code.
 */
public class ActivationStatusResponse extends ApiResponse {

    @SerializedName("ActivationStatus")
    private int activationStatus;

    public int getActivationStatus() {
        return activationStatus;
    }
}
