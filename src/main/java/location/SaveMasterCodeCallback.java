/*
 * Relays the result of saving a panel master user code to the subscription manager. A success
 * publishes the response unchanged. An exception or API failure is published under the stored
 * request's api key.
 */
package location;

import callback.ResultCallback;
import app.api.error.ApiFailedException;
import logging.Logger;
import app.api2.SubscriptionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class SaveMasterCodeCallback implements ResultCallback {
    public final BaseRequestModel request;

    public SaveMasterCodeCallback(BaseRequestModel request) {
        this.request = request;
    }

    @Override
    public final void onSuccess(BaseResponseModel baseResModel) {
        LocationManager instance = LocationManager.instance;
        Logger.debug("b", "Entered saveMasterUserCode: onDataReceived ");
        SubscriptionManager.INSTANCE.publish(baseResModel);
    }

    /**
     * The apiKey argument is ignored on both failure paths. The key always comes from the request
     * given at construction.
     */
    @Override
    public final void onException(int apiKey, Exception exception) {
        LocationManager instance = LocationManager.instance;
        Logger.debug("b", "Entered saveMasterUserCode: onExceptionReceived ");
        SubscriptionManager.INSTANCE.publish(this.request.getApiKey(), exception);
    }

    @Override
    public final void onApiError(int apiKey, ApiFailedException errResModel) {
        LocationManager instance = LocationManager.instance;
        Logger.debug("b", "Entered saveMasterUserCode: onApiFailure ");
        SubscriptionManager.INSTANCE.publish(this.request.getApiKey(), errResModel);
    }
}
