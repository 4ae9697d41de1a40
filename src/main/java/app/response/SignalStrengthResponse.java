package app.response;

import app.common.ApiResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the camera Wi-Fi signal strength call: {ResultCode, ResultData} plus the level and its
 * details ("key=value&key=value").
 */
public class SignalStrengthResponse extends ApiResponse {

    @SerializedName("SignalStrength")
    private SignalStrengthInfo signalStrength;

    public SignalStrengthInfo getSignalStrengthInfo() {
        return signalStrength;
    }

    public SignalStrengthInfo getSignalStrength() {
        return signalStrength;
    }

    public static class SignalStrengthInfo {
        @SerializedName("Level")
        private int level;

        @SerializedName("Details")
        private String details;

        public int getLevel() {
            return level;
        }

        public String getDetails() {
            return details;
        }
    }
}
