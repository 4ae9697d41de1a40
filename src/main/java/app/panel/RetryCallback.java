package app.panel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.request.InterfaceSchemaRequest;
import app.video.callback.ResultCallback;
import logging.Logger2;

/**
 * The interface schema reply of the sign-in sequence (auth.SessionDetailsReceivedCallback): the schema is
 * applied as InterfaceSchemaCallback applies it (SignalR hub, gateway, latest app version), then
 * the callback hears of it; failures are reported under the request's API key.
 */
public final class RetryCallback extends RetryingCallback {

    public final ResultCallback callback;
    public final BaseRequestModel request;

    public RetryCallback(int retries, int[] codes, ResultCallback callback, BaseRequestModel request) {
        super(retries, codes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onSuccess(Object obj) {
        new InterfaceSchemaCallback(0, new int[0], callback, new InterfaceSchemaRequest()).onSuccess(obj);
    }

    @Override
    public void onError(ApiFailedException apiFailedException) {
        Logger2.debug("p", "interface schema onApiException");
        callback.onApiError(request.getApiKey(), apiFailedException);
    }

    @Override
    public void onFailure2(String error) {
        Logger2.debug("p", "interface schema onFailure");
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }
}
