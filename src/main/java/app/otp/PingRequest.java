/*
 * Request model carrying nothing but API key 1050 to its base.
 */
package app.otp;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class PingRequest extends BaseRequestModel {
    public PingRequest() {
        super(1050);
    }
}
