/*
 * Handles the reply to a get-all-events request by converting it into a page of events for the
 * listener. The reply is cast to GetAllEventsRestResponse and turned into an EventsPageResponse
 * with toEventsPageResponse; only that converted page is delivered. On failure the error text is
 * wrapped in an Exception, and an API error is passed on unchanged, each with the api key of the
 * request kept at construction.
 */
package app.api.callbacks;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.model2.EventsPageResponse;
import app.model2.GetAllEventsRestResponse;
import app.api.callback.ApiSimpleCallback;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class UnicornGetAllEventsCallback extends ApiSimpleCallback {
    public final ResultCallback callback;
    public final BaseRequestModel request;

    public UnicornGetAllEventsCallback(int retryCount, ApiResultListener listener, BaseRequestModel request) {
        super(retryCount);
        this.callback = listener;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        GetAllEventsRestResponse eventsRestResponse = (GetAllEventsRestResponse) result;
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "unicornGetAllEvents: onSuccess");

        // A null reply throws NullPointerException here, so the listener is not called at all in
        // that case.
        EventsPageResponse eventsResponse = eventsRestResponse.toEventsPageResponse();
        callback.onSuccess(eventsResponse);
    }

    @Override
    public void onFailure2(String error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logError("y", "unicornGetAllEvents: onFailure: " + error);

        Exception errorMsg = new Exception(error);
        int apiKey = request.getApiKey();
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int initToken = UnicornCameraController.initToken;
        android.support.v4.media.SoapParameters.logException("unicornGetAllEvents: onApiException: ", error, "y");

        int apiKey = request.getApiKey();
        callback.onApiError(apiKey, error);
    }
}
