/*
 * Publishes the result of the clear-bypass call through SubscriptionManager. Errors go out under
 * the key they arrive with, and a success is published as a ClearBypassResponse.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.ClearBypassResponse;

final public class ClearBypassCallback implements ResultCallback {

    @Override
    public void onApiError(int apiKey, ApiFailedException error) {
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public void onFailure5(int apiKey, Exception error) {
        SubscriptionManager.INSTANCE.publish(apiKey, error);
        // The log line runs only after the error has already been published.
        Logger2.debug("HomeDataManager", "CLEAR BYPASS: " + error.toString());
    }

    @Override
    public void onSuccess(BaseResponseModel responseModel) {
        // Any other response type throws ClassCastException before anything is published.
        SubscriptionManager.INSTANCE.publish((ClearBypassResponse) responseModel);
    }
}
