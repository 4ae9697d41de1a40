package app.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request for the location's dealer messages; it carries no fields beyond its api key (85), which routes it in
 * ApiRequestDispatcher.
 */
public final class GetDealerMessagesRequest extends BaseRequestModel {
    public GetDealerMessagesRequest() {
        super(85);
    }
}
