/*
 * Request model with no fields, identified only by base code 117.
 */
package requests2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class ConfigRequestModel extends BaseRequestModel {
    public ConfigRequestModel() {
        super(117);
    }
}
