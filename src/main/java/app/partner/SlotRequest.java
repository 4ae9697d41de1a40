/*
 * Request model with base code 68 carrying the same boxed slot and name pair as PresetRequest.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class SlotRequest extends BaseRequestModel {
    public final String name;
    public final Integer slot;

    public SlotRequest(Integer slot, String name) {
        super(68);
        this.name = name;
        this.slot = slot;
    }
}
