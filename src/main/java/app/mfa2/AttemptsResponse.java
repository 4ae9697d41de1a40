package app.mfa2;

import app.common.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST api/v2/validateotp: the result code, and how many attempts the user has made.
 */
public class AttemptsResponse extends ApiResponse {
    @SerializedName("Attempts")
    private Integer attempts;

    public Integer getAttempts() {
        return attempts;
    }
}
