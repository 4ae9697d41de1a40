package app.panel;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.request2.ConfigRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.ResponseEnvelope;

/**
 * Result of the remote panic alarm (key 1028): the reply is wrapped in a ResponseEnvelope;
 * failures go out under the request's API key.
 */
public final class PanicAlarmResponseHandler extends RetryingCallback<ApiResponse> {

    public final ConfigRequest request;
    public final ResultCallback callback;

    public PanicAlarmResponseHandler(int maxRetries, int[] retryCodes, ConfigRequest request, ResultCallback callback) {
        super(maxRetries, retryCodes);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        callback.onSuccess(new ResponseEnvelope(response));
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
