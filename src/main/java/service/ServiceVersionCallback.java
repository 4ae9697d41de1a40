package service;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.dealer.model.SimpleMessageResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;
import logging.Logger2;

/**
 * Handles the GetServiceVersion reply (api key 18): the server's version text, which the about
 * screen shows, is passed on as a SimpleMessageResponse; failures are reported under the request's
 * api key.
 */
public final class ServiceVersionCallback extends RetryingCallback {

    public final ResultCallback callback;

    public final BaseRequestModel request;

    public ServiceVersionCallback(int retryCount, int[] retryCodes, ResultCallback callback, BaseRequestModel request) {
        super(retryCount, retryCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onSuccess(Object resultData) {
        ApiResponse response = (ApiResponse) resultData;
        Logger2.info("b", "getServiceVersion success");
        SimpleMessageResponse version = new SimpleMessageResponse();
        version.text = response != null ? response.getResultData() : null;
        callback.onSuccess(version);
    }

    @Override
    public void onError(ApiFailedException e) {
        Logger2.info("b", "getServiceVersion api error");
        callback.onApiError(request.getApiKey(), e);
    }

    @Override
    public void onFailure2(String error) {
        Logger2.info("b", "getServiceVersion failure");
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }
}
