package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request with type 101 and no payload fields of its own.
 */
public final class Request101Model extends BaseRequestModel {
    public Request101Model() {
        super(101);
    }
}
