package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request with type 1023 and no payload fields of its own.
 */
public final class Request1023Model extends BaseRequestModel {
    public Request1023Model() {
        super(1023);
    }
}
