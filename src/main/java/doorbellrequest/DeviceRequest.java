/*
 * Carries both request parts as final fields set once in the constructor, which also passes api
 * key 39 to the base model; Gson writes them under LockSetup and AccessToken.
 */
package doorbellrequest;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import api.request2.AccessTokenRequest;
import api.request2.LockSetupRequest;

/**
 * Links a partner doorbell (api key 39): the lock set-up details and the vendor access token.
 */
public final class DeviceRequest extends BaseRequestModel {

    public static final int API_KEY = 39;

    @SerializedName("LockSetup")
    @Expose
    public final LockSetupRequest lockSetupRequest;

    @SerializedName("AccessToken")
    @Expose
    public final AccessTokenRequest accessTokenRequest;

    public DeviceRequest(LockSetupRequest lockSetupRequest, AccessTokenRequest accessTokenRequest) {
        super(API_KEY);
        this.lockSetupRequest = lockSetupRequest;
        this.accessTokenRequest = accessTokenRequest;
    }
}
