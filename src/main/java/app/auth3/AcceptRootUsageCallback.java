/*
 * Relays the outcome of an acceptRootUsage call, retried by RetryingCallback with the given count
 * and codes, to a ResultCallback. A success becomes a fresh TypedResponse. API errors and plain
 * failures are forwarded tagged with the request's API key.
 */
package app.auth3;

import com.caldeto.tc2.home.data.model.response.TypedResponse;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

import auth.RequestDispatcher.ResponseListener;

import request.model.AcceptRootUsageRequest;

/**
 * Handles the acceptRootUsage response.
 */
public final class AcceptRootUsageCallback extends RetryingCallback {

    public final ResultCallback listener;

    /**
     * Kept only to supply the API key that tags error and failure reports.
     */
    public final AcceptRootUsageRequest request;

    public AcceptRootUsageCallback(int retryCount, int[] retryCodes,
                                   ResponseListener listener1, AcceptRootUsageRequest request1) {
        super(retryCount, retryCodes);
        listener = listener1;
        request = request1;
    }

    @Override
    public void onSuccess(Object resultData) {
        ApiResponse response = (ApiResponse) resultData;

        Logger2.info("d", "on success called acceptRootUsage");

        // The decoded reply is not passed on; the listener gets a new TypedResponse built from a
        // fixed argument.
        TypedResponse response2 = new TypedResponse(2);
        listener.onSuccess(response2);
    }

    @Override
    public void onError(ApiFailedException e) {
        Logger2.info("d", "onApiException called acceptRootUsage");

        listener.onApiError(request.getApiKey(), e);
    }

    @Override
    public void onFailure2(String error) {
        Logger2.info("d", "onFailure called acceptRootUsage");

        // The failure text is wrapped in a plain Exception so the listener receives an exception
        // object rather than a bare string.
        Exception e = new Exception(error);
        listener.onFailure5(request.getApiKey(), e);
    }
}
