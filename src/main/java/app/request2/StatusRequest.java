/*
 * Request model with no payload, sent under API key 106.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class StatusRequest extends BaseRequestModel {
    public StatusRequest() {
        super(106);
    }
}
