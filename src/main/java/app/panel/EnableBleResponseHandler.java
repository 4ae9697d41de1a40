package app.panel;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.request2.SettingsRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.IntegerValueResponse;

/**
 * Result of the request that turns on the panel's Bluetooth (key 129). Success carries the reply's
 * result code; failures go out under the request's API key.
 */
public final class EnableBleResponseHandler extends RetryingCallback<ApiResponse> {

    public final ResultCallback callback;
    public final SettingsRequest request;

    public EnableBleResponseHandler(int maxRetries, int[] retryCodes, ResultCallback callback, SettingsRequest request) {
        super(maxRetries, retryCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        IntegerValueResponse result = new IntegerValueResponse();
        result.value = response != null ? response.getResultCode() : null;
        callback.onSuccess(result);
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
