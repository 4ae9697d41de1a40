/*
 * Wraps a clear-bypass ApiResponse in a ClearBypassResponse and hands it to the stored callback.
 * The retry limit and codes go to RetryingCallback, and both failure paths report with the
 * ClearBypassRequest's API key.
 */
package app.panel;

import app.api.error.ApiFailedException;

import app.network.RetryingCallback;

import app.video.callback.ResultCallback;

import app.home.callbacks.ClearBypassCallback;

import app.request2.ClearBypassRequest;

import app.common.ApiResponse;

import com.caldeto.tc2.home.data.model.response.ClearBypassResponse;

public final class HomeInfoCallback extends RetryingCallback<ApiResponse> {

    public final ResultCallback callback;
    public final ClearBypassRequest request;

    /**
     * The parameter is a ClearBypassCallback but the field is a ResultCallback, so this assignment
     * compiles only because ClearBypassCallback is assignable to ResultCallback.
     */
    public HomeInfoCallback(int maxRetries, int[] retryCodes, ClearBypassCallback callback, ClearBypassRequest request) {
        super(maxRetries, retryCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(ApiResponse apiResponse) {
        int i10 = ResponseParser.DEFAULT_VALUE;
        // The whole ApiResponse is handed to ClearBypassResponse as is; no status check happens in
        // this method.
        ClearBypassResponse clearBypassResponse = new ClearBypassResponse(apiResponse);
        callback.onSuccess(clearBypassResponse);
    }

    @Override
    public final void onFailure2(String str) {
        callback.onFailure5(request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        callback.onApiError(request.getApiKey(), exception);
    }
}
