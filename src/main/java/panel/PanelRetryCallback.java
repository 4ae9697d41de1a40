package panel;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;
import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * Retrying callback of a panel REST call whose reply carries only a result code (such as the
 * master user code save): success is reported as an empty response under the request's API key,
 * failures and API errors likewise under that key.
 */
public final class PanelRetryCallback extends RetryingCallback<ApiResponse> {
    public final ResultCallback callback;
    public final BaseRequestModel request;

    public PanelRetryCallback(int retries, int[] codes, ResultCallback callback, BaseRequestModel request) {
        super(retries, codes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        Logger2.debug("PanelRetryCallback", "onSuccess, api key " + request.getApiKey());
        callback.onSuccess(new BaseResponseModel(request.getApiKey()));
    }

    @Override
    public void onFailure2(String message) {
        callback.onFailure5(request.getApiKey(), new Exception(message));
    }

    @Override
    public void onError(ApiFailedException failure) {
        callback.onApiError(request.getApiKey(), failure);
    }
}
