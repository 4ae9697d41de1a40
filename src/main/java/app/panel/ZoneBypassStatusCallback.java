/*
 * Delivers a zone bypass status list. The ZoneBypassStatusList is wrapped in a
 * ZoneBypassStatusListResponse for the callback, and failures are reported with the IdSetRequest's
 * API key. RetryingCallback gets the retry limit and codes.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.ZoneBypassStatusList;
import com.caldeto.tc2.core.data.model.response.sensors.ZoneBypassStatusListResponse;

import app.api.error.ApiFailedException;

import app.network.RetryingCallback;

import app.video.callback.ResultCallback;

import app.home.callbacks.PublishCallback;

import app.request2.IdSetRequest;

public final class ZoneBypassStatusCallback extends RetryingCallback<ZoneBypassStatusList> {

    public final ResultCallback callback;
    public final IdSetRequest request;

    /**
     * A PublishCallback is accepted and held as a ResultCallback, which compiles only because
     * PublishCallback is a subtype of ResultCallback.
     */
    public ZoneBypassStatusCallback(int maxRetries, int[] retryCodes, PublishCallback callback, IdSetRequest request) {
        super(maxRetries, retryCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(ZoneBypassStatusList zoneBypassStatusList) {
        int i10 = ResponseParser.DEFAULT_VALUE;
        ZoneBypassStatusListResponse zoneBypassStatusListResponse = new ZoneBypassStatusListResponse(zoneBypassStatusList);
        callback.onSuccess(zoneBypassStatusListResponse);
    }

    @Override
    public final void onFailure2(String error) {
        // The error text is wrapped in a new Exception so onFailure5 receives an exception,
        // matching the onError path.
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        callback.onApiError(request.getApiKey(), exception);
    }
}
