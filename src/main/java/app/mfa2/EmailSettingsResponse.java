package app.mfa2;

import app.common.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GET api/v2/mfasettings: the user's OTP email and its flags (the server sends the
 * flags as integers, 1 meaning yes).
 */
public class EmailSettingsResponse extends ApiResponse {
    @SerializedName("EmailId")
    private Integer emailId;
    @SerializedName("EmailAddress")
    private String emailAddress;
    @SerializedName("IsValidated")
    private Integer isValidated;
    @SerializedName("IsOTPEnabled")
    private Integer isOtpEnabled;
    @SerializedName("IsOTPSupported")
    private Integer isOtpSupported;

    public Integer getEmailId() {
        return emailId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public Integer getIsValidated() {
        return isValidated;
    }

    public Integer getIsOtpEnabled() {
        return isOtpEnabled;
    }

    public Integer getIsOtpSupported() {
        return isOtpSupported;
    }
}
