/*
 * Request model with no payload, sent under API key 1028.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class PanicAlarmRequest extends BaseRequestModel {
    public PanicAlarmRequest() {
        super(1028);
    }
}
