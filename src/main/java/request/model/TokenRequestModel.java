/*
 * Request model carrying one token string; it is built with its retry count set to one.
 */
package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class TokenRequestModel extends BaseRequestModel {
    public final String token;

    public TokenRequestModel(String token) {
        super(0);
        this.token = token;
        setmNumberOfRetries(1);
    }
}
