/*
 * Carries no data of its own and only passes code 61 to BaseRequestModel.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class BareRequest extends BaseRequestModel {
    public BareRequest() {
        super(61);
    }
}
