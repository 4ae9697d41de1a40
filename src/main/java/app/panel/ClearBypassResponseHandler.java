package app.panel;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.request2.ClearBypassRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.ClearBypassResponse;

/**
 * Result of the clear-bypass command (key 130): the reply is wrapped as a ClearBypassResponse;
 * failures go out under the request's API key.
 */
public final class ClearBypassResponseHandler extends RetryingCallback<ApiResponse> {

    public final ResultCallback callback;
    public final ClearBypassRequest request;

    public ClearBypassResponseHandler(int maxRetries, int[] retryCodes, ResultCallback callback, ClearBypassRequest request) {
        super(maxRetries, retryCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        callback.onSuccess(new ClearBypassResponse(response));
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
