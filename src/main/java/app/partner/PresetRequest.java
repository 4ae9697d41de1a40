/*
 * Request model with base code 66 carrying a preset slot and name; slot is boxed and may be null.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class PresetRequest extends BaseRequestModel {
    public final String name;
    public final Integer slot;

    public PresetRequest(Integer slot, String name) {
        super(66);
        this.name = name;
        this.slot = slot;
    }
}
