/*
 * Request model with no payload, sent under API key 1088.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class ProfileRequest extends BaseRequestModel {
    public ProfileRequest() {
        super(1088);
    }
}
