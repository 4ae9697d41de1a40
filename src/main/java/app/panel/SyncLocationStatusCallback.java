/*
 * Handles the location-status sync reply. ResponseParser.parseLocationSyncStatus converts the
 * PanelStatusInfoResponse, and the result or any failure goes to the ResultCallback keyed by the
 * request's API key. Each path writes a debug log line first, and RetryingCallback receives the
 * retry limit and codes.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.api.error.ApiFailedException;

import app.network.RetryingCallback;

import app.video.callback.ResultCallback;

import app.event.PanelStatusInfoResponse;

import logging.Logger2;

public final class SyncLocationStatusCallback extends RetryingCallback<PanelStatusInfoResponse> {

    public final ResultCallback callback;
    public final BaseRequestModel request;

    /**
     * Retry codes come last as varargs, so passing none is allowed.
     */
    public SyncLocationStatusCallback(int maxRetries, ResultCallback callback, BaseRequestModel request, int... retryCodes) {
        super(maxRetries, retryCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(PanelStatusInfoResponse response) {
        try {
            int i10 = PanelRequestHandler.DEFAULT_CODE;
            Logger2.debug("p", "syncLocationStatus on success");
            // Parsing can throw ApiFailedException even though the transport succeeded. That case
            // is caught and reported through onApiError, the same route onError uses, so callers
            // see one error path for both.
            callback.onSuccess(ResponseParser.parseLocationSyncStatus(response));
        } catch (ApiFailedException exception) {
            int i11 = PanelRequestHandler.DEFAULT_CODE;
            Logger2.debug("p", exception.getMessage());
            callback.onApiError(request.getApiKey(), exception);
        }
    }

    @Override
    public final void onFailure2(String error) {
        int i10 = PanelRequestHandler.DEFAULT_CODE;
        Logger2.debug("p", "syncLocationStatus onFailure");
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        int i10 = PanelRequestHandler.DEFAULT_CODE;
        Logger2.debug("p", "syncLocationStatus onApiException");
        callback.onApiError(request.getApiKey(), exception);
    }
}
