/*
 * Generic callback: a success response is published as is. Errors are published under the api key
 * of the request given at construction, ignoring the apiKey argument, so each instance is tied to
 * one request.
 */
package auth;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class RequestCallback implements ResultCallback {
    public final BaseRequestModel request;
    
    public RequestCallback(final BaseRequestModel request) {
        this.request = request;
    }
    
    @Override
    public void onSuccess(BaseResponseModel result) {
        SubscriptionManager.INSTANCE.publish(result);
    }
    
    @Override
    public void onApiError(final int apiKey, final ApiFailedException exception) {
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
    }
    
    @Override
    public void onFailure5(final int apiKey, final Exception exception) {
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
    }
}
