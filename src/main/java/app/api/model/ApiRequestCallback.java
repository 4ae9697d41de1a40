/*
 * Turns the outcome of a retried network request into calls on a ResultCallback. Every outcome is
 * reported with the request's API key. A success becomes an ApiResponse built from that key. A
 * failure message is wrapped in a plain Exception, and an ApiFailedException is passed on
 * unchanged.
 */
package app.api.model;

import app.common.GetAllDevicesUsageResponse;

import app.network.RetryingCallback;

import app.api.error.ApiFailedException;

import app.video.callback.ResultCallback;

import auth.RequestDispatcher.ResponseListener;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * A callback that passes the outcome of a request to the provided {@link ResultCallback listener},
 * keyed by the request's API key.
 */
public final class ApiRequestCallback extends RetryingCallback<GetAllDevicesUsageResponse> {

    public final BaseRequestModel request;
    public final ResultCallback listener;

    /**
     * maxRetries and retryErrors go to RetryingCallback, which decides when a failure is retried;
     * the listener and request are kept only to report the final outcome.
     */
    public ApiRequestCallback(final int maxRetries,
                              final ResponseListener listener,
                              final BaseRequestModel request,
                              final int[] retryErrors) {
        super(maxRetries, retryErrors);
        this.listener = listener;
        this.request = request;

    }

    @Override
    public void onSuccess(final GetAllDevicesUsageResponse result) {
        // The result body is never read; the request's API key alone becomes the code of the new
        // ApiResponse.
        final ApiResponse model = new ApiResponse(request.getApiKey());
        listener.onSuccess(model);
    }

    @Override
    public void onFailure2(final String message) {
        // Wrapping the text in an Exception gives the listener the same (key, exception) shape it
        // gets from the background tasks' failures.
        listener.onFailure5(request.getApiKey(),new Exception(message));
    }

    @Override
    public void onError(final ApiFailedException exception) {
        listener.onApiError(request.getApiKey(), exception);
    }
}
