package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request for the app keys (type 1013); no payload fields of its own.
 */
public final class AppKeysRequest extends BaseRequestModel {
    public AppKeysRequest() {
        super(1013);
    }
}
