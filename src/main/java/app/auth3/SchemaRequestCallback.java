/*
 * Receives the outcome of the interface schema request through RetryingCallback, whose constructor
 * gets the retry limit and the statuses to retry. It forwards each outcome to a ResultCallback
 * along with the request's API key. A success is cast to SessionDetailsResponse and parsed by
 * ResponseParser, and an ApiFailedException from that parsing becomes onApiError. String failures
 * become onFailure5 wrapped in an Exception, and ApiFailedException errors go straight to
 * onApiError.
 */
package app.auth3;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.api.error.ApiFailedException;
import app.model3.SessionDetailsResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;
import logging.Logger2;

/**
 * Callback of the interface schema request; the parsed session details are passed to the listener.
 */
public final class SchemaRequestCallback extends RetryingCallback {

    public final BaseRequestModel request;
    public final ResultCallback listener;

    public SchemaRequestCallback(int maxRetries, int[] statusesToRetry, ResultCallback listener, BaseRequestModel request) {
        super(maxRetries, statusesToRetry);
        this.listener = listener;
        this.request = request;
    }

    /**
     * Parses the session details and notifies the listener.
     *
     * @param response the session details response
     */
    @Override
    public void onSuccess(Object response) {
        // The response must be a SessionDetailsResponse; any other type throws ClassCastException
        // here, and this method does not catch it.
        SessionDetailsResponse tResponse = (SessionDetailsResponse) response;
        try {
            listener.onSuccess(ResponseParser.parseSessionDetails(tResponse));
        } catch (ApiFailedException exception) {
            listener.onApiError(request.getApiKey(), exception);
        }
    }

    @Override
    public void onFailure2(String error) {
        android.support.v4.media.SoapParameters.logError("interface schema api failure error ", error, "d");
        // The error text becomes the message of the new Exception, so the listener can still read
        // it.
        listener.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public void onError(ApiFailedException error) {
        Logger2.debug("d", "interface schema api failure exception");
        listener.onApiError(request.getApiKey(), error);
    }
}
