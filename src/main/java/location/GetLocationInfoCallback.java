/*
 * Relays the outcome of a location-info fetch to the subscription manager. A successful response
 * is published as is. An exception or API failure is published under the api key of the request
 * this callback was built with, ignoring the key the caller passes in.
 */
package location;

import callback.ResultCallback;
import app.api.error.ApiFailedException;
import logging.Logger;
import app.api2.SubscriptionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class GetLocationInfoCallback implements ResultCallback {
    public final BaseRequestModel request;

    public GetLocationInfoCallback(BaseRequestModel request) {
        this.request = request;
    }

    @Override
    public final void onSuccess(BaseResponseModel baseResModel) {
        LocationManager instance = LocationManager.instance;
        Logger.debug("b", "Entered getLocationInfo: onDataReceived ");
        SubscriptionManager.INSTANCE.publish(baseResModel);
    }

    /**
     * The apiKey argument is unused on both failure paths. The stored request supplies the key.
     */
    @Override
    public final void onException(int apiKey, Exception exception) {
        LocationManager instance = LocationManager.instance;
        Logger.debug("b", "Entered getLocationInfo: onExceptionReceived ");
        SubscriptionManager.INSTANCE.publish(this.request.getApiKey(), exception);
    }

    @Override
    public final void onApiError(int apiKey, ApiFailedException errResModel) {
        LocationManager instance = LocationManager.instance;
        Logger.debug("b", "Entered getLocationInfo: onApiFailure ");
        SubscriptionManager.INSTANCE.publish(this.request.getApiKey(), errResModel);
    }
}
