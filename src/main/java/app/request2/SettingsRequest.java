/*
 * Request model with no payload, sent under API key 129.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class SettingsRequest extends BaseRequestModel {
    public SettingsRequest() {
        super(129);
    }
}
