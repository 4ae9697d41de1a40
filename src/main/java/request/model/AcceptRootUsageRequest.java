package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request (type 1023) that accepts the app's use on a rooted device; no payload fields of its own.
 */
public final class AcceptRootUsageRequest extends BaseRequestModel {
    public AcceptRootUsageRequest() {
        super(1023);
    }
}
