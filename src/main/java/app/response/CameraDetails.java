package app.response;

import app.common.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the camera info call: {ResultCode, ResultData} plus the camera's details as
 * "key=value&key=value" text.
 */
public class CameraDetails extends ApiResponse {

    @SerializedName("Details")
    private String details = "";

    public String getDetails() {
        return details;
    }
}
