/*
 * Forwards the EULA signing reply: success is published as is. API failures and exceptions are
 * logged and published under the api key of the request given at construction, not the apiKey
 * argument.
 */
package auth;

import logging.Logger;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class SignEulaCallback implements ResultCallback {
    public final BaseRequestModel request;
    
    public SignEulaCallback(final BaseRequestModel request) {
        this.request = request;
    }
    
    @Override
    public void onSuccess(BaseResponseModel result) {
        SubscriptionManager.INSTANCE.publish(result);
    }
    
    @Override
    public void onApiError(final int apiKey, final ApiFailedException exception) {
        Logger.info("h", "signEula: onApiFailure ");
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
    }
    
    @Override
    public void onFailure5(final int apiKey, final Exception exception) {
        Logger.info("h", "Entered signEula: onExceptionReceived ");
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
    }
}
