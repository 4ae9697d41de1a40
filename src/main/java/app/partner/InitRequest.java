/*
 * Field-less request model that only passes code 72 to BaseRequestModel.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class InitRequest extends BaseRequestModel {
    public InitRequest() {
        super(72);
    }
}
