/*
 * Request model under API key 2 whose token field the caller sets after construction.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class TokenRequest extends BaseRequestModel {
    public String token;

    public TokenRequest() {
        super(2);
    }
}
