package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request with type 1013 and no payload fields of its own.
 */
public final class Request1013Model extends BaseRequestModel {
    public Request1013Model() {
        super(1013);
    }
}
