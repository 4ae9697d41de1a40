/*
 * Forwards the offline check reply to the subscription manager. Success publishes the response
 * itself; errors are published with the api key of the request given at construction.
 */
package auth;

import logging.Logger;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class OfflineCheckCallback implements ResultCallback {
    public final BaseRequestModel request;
    
    public OfflineCheckCallback(final BaseRequestModel request) {
        this.request = request;
    }
    
    @Override
    public void onSuccess(BaseResponseModel result) {
        Logger.info("h", "Entered offLineCheck :: onDataReceived ");
        SubscriptionManager.INSTANCE.publish(result);
    }
    
    @Override
    public void onApiError(final int apiKey, final ApiFailedException exception) {
        Logger.info("h", "Entered offLineCheck: onApiFailure ");
        // The apiKey argument is ignored, so subscribers see the key of the request passed to the
        // constructor.
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
    }
    
    @Override
    public void onFailure5(final int apiKey, final Exception exception) {
        Logger.error("h", "Entered offLineCheck: onExceptionReceived ");
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
    }
}
