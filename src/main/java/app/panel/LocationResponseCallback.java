/*
 * Finishes a settings request by wrapping the ApiResponse in a ResponseWrapper for the
 * ResultCallback. String failures become a new Exception and API failures pass through unchanged,
 * each tagged with the SettingsRequest's API key, while RetryingCallback gets the retry limit and
 * codes.
 */
package app.panel;

import app.api.error.ApiFailedException;

import app.network.RetryingCallback;

import app.video.callback.ResultCallback;


import app.common.ApiResponse;

import app.request2.SettingsRequest;

import com.caldeto.tc2.home.data.model.response.ResponseWrapper;

public final class LocationResponseCallback extends RetryingCallback<ApiResponse> {

    public final ResultCallback callback;
    public final SettingsRequest request;

    public LocationResponseCallback(int maxRetries, int[] retryCodes, ResultCallback callback, SettingsRequest request) {
        super(maxRetries, retryCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        int i10 = ResponseParser.DEFAULT_VALUE;
        ResponseWrapper responseWrapper = new ResponseWrapper(response);
        callback.onSuccess(responseWrapper);
    }

    @Override
    public final void onFailure2(String error) {
        // Wrapping the text in a new Exception lets the ResultCallback treat string failures like
        // thrown ones.
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        callback.onApiError(request.getApiKey(), exception);
    }
}
