/*
 * Request model with no payload, sent under API key 1051.
 */
package app.otp;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class AccountRequest extends BaseRequestModel {
    public AccountRequest() {
        super(1051);
    }
}
