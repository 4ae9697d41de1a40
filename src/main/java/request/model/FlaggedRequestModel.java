/*
 * Request model whose request type the caller picks and which carries one fixed boolean.
 */
package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class FlaggedRequestModel extends BaseRequestModel {
    public final boolean enabled;

    public FlaggedRequestModel(int requestType, boolean enabled) {
        super(requestType);
        this.enabled = enabled;
    }
}
