package app.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request for the signed-in user's notification settings; it carries no fields beyond its api key (30), which routes it in
 * ApiRequestDispatcher.
 */
public final class GetNotificationStatusRequest extends BaseRequestModel {
    public GetNotificationStatusRequest() {
        super(30);
    }
}
