package app.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request for service version (GetServiceVersion); it carries no fields beyond its api key (18), which routes it in
 * ApiRequestDispatcher.
 */
public final class GetServiceVersionRequest extends BaseRequestModel {
    public GetServiceVersionRequest() {
        super(18);
    }
}
