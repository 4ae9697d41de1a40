package doorbellrequest;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sends the vendor access token of the doorbell sign-in (api key 38); the reply lists the
 * account's doorbells.
 */
public final class TokenRequest extends BaseRequestModel {

    public static final int API_KEY = 38;

    @SerializedName("AccessToken")
    @Expose
    public final String accessToken;

    public TokenRequest(String accessToken) {
        super(API_KEY);
        this.accessToken = accessToken;
    }
}
