/*
 * Request model with no payload, sent under API key 15.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class LogoutRequest2 extends BaseRequestModel {
    public LogoutRequest2() {
        super(15);
    }
}
