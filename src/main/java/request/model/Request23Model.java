package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request with type 23 and no payload fields of its own.
 */
public final class Request23Model extends BaseRequestModel {
    public Request23Model() {
        super(23);
    }
}
