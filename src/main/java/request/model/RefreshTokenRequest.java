package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Access-token refresh request (type 102); no payload fields of its own.
 */
public final class RefreshTokenRequest extends BaseRequestModel {
    public RefreshTokenRequest() {
        super(102);
    }
}
