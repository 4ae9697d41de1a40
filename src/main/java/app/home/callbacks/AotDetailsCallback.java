/*
 * Forwards the outcome of the account-on-test details call to SubscriptionManager. Failures are
 * published under the API key of the stored request, and a success is published as a
 * FlagMessageResponse.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.FlagMessageResponse;

public final class AotDetailsCallback implements ResultCallback {

    public final BaseRequestModel request;

    public AotDetailsCallback(BaseRequestModel request) {
        this.request = request;
    }

    @Override
    public void onApiError(int apiKey, ApiFailedException error) {
        Logger2.info("HomeDataManager", "getAOTDetails: onApiFailure ");
        // This uses request.getApiKey() rather than the apiKey argument, so the error is reported
        // under the original request's key. A null request throws NullPointerException here.
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), error);
    }

    @Override
    public void onFailure5(int apiKey, Exception error) {
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), error);
    }

    @Override
    public void onSuccess(BaseResponseModel responseModel) {
        Logger2.debug("HomeDataManager", "onDataReceived: getAOTDetails");
        // A response of any other type throws ClassCastException, and nothing is published.
        SubscriptionManager.INSTANCE.publish((FlagMessageResponse) responseModel);
    }
}
