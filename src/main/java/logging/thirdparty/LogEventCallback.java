/*
 * Receives the outcome of a logging request and forwards it to the SubscriptionManager singleton.
 * On success the response is published. API errors and exceptions are published together with the
 * request's api key, so subscribers can tell which request failed. Each path writes one log line
 * first.
 */
package logging.thirdparty;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import logging.Logger2;

public final class LogEventCallback implements ResultCallback {

    public final BaseRequestModel request;

    /**
     * The request is kept only so the failure paths can read its api key.
     */
    public LogEventCallback(BaseRequestModel request) {
        this.request = request;
    }

    @Override
    public void onSuccess(BaseResponseModel response) {
        LoggerEventHandler handler = LoggerEventHandler.hInstance;
        Logger2.debug("b", "Entered logEvent: onDataReceived ");
        SubscriptionManager subscriptionManager = SubscriptionManager.INSTANCE;
        subscriptionManager.publish(response);
    }

    @Override
    public void onApiError(int statusCode, ApiFailedException error) {
        LoggerEventHandler handler = LoggerEventHandler.hInstance;
        Logger2.warn("b", "Entered logEvent: onApiFailure ");
        SubscriptionManager subscriptionManager = SubscriptionManager.INSTANCE;
        subscriptionManager.publish(request.getApiKey(), error);
    }

    @Override
    public void onExceptionReceived(int statusCode, Exception t) {
        LoggerEventHandler handler = LoggerEventHandler.hInstance;
        Logger2.warn("b", "Entered logEvent: onExceptionReceived ");
        SubscriptionManager subscriptionManager = SubscriptionManager.INSTANCE;
        subscriptionManager.publish(request.getApiKey(), t);
    }
}
