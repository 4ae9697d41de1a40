/*
 * Request model with no fields, identified only by base code 114.
 */
package requests2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class StatusRequestModel extends BaseRequestModel {
    public StatusRequestModel() {
        super(114);
    }
}
