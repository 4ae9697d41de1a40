package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request with type 102 and no payload fields of its own.
 */
public final class Request102Model extends BaseRequestModel {
    public Request102Model() {
        super(102);
    }
}
