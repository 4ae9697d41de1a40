package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Keep-alive request (type 23); no payload fields of its own.
 */
public final class KeepAliveRequest extends BaseRequestModel {
    public KeepAliveRequest() {
        super(23);
    }
}
