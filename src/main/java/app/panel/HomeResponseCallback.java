/*
 * Completes a panic-alarm request. On success the raw ApiResponse is wrapped in a ResponseEnvelope
 * and passed to the ResultCallback. Failure strings and ApiFailedException are reported under the
 * PanicAlarmRequest's API key, and the retry limit and codes belong to RetryingCallback.
 */
package app.panel;

import app.request2.PanicAlarmRequest;

import app.common.ApiResponse;

import app.api.error.ApiFailedException;

import app.network.RetryingCallback;

import app.video.callback.ResultCallback;
import session.SessionManager;


import com.caldeto.tc2.home.data.model.response.ResponseEnvelope;

public final class HomeResponseCallback extends RetryingCallback<ApiResponse> {


    public final PanicAlarmRequest request;
    public final ResultCallback callback;

    public HomeResponseCallback(int maxRetries, int[] retryCodes, PanicAlarmRequest request, ResultCallback callback) {
        super(maxRetries, retryCodes);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        SessionManager.getCurrentLocationId();
        int i10 = ResponseParser.DEFAULT_VALUE;
        // The envelope is built from the response alone; no location or request data is added to
        // it here.
        ResponseEnvelope envelope = new ResponseEnvelope(response);
        callback.onSuccess(envelope);
    }

    @Override
    public final void onFailure2(String error) {
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        callback.onApiError(request.getApiKey(), exception);
    }
}
