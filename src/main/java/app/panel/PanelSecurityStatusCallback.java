/*
 * Relays the panel security status reply. A LocationListResponse is turned by
 * ResponseParser.parsePanelSecurityStatus into an EventListResponse of partition groups and passed
 * to the PublishCallback. Failure messages and API errors go out with the request's API key.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.api.error.ApiFailedException;
import app.home.callbacks.PublishCallback;
import app.locations.EventListResponse;
import app.locations.LocationListResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class PanelSecurityStatusCallback extends RetryingCallback {    public final BaseRequestModel request;
    public final ResultCallback callback;

    /**
     * i and iArr are handed to RetryingCallback unchanged.
     */
    public PanelSecurityStatusCallback(int i, int[] iArr, PublishCallback publishCallback, BaseRequestModel request) {
        super(i, iArr);
        this.callback = publishCallback;
        this.request = request;
    }
    @Override    public final void onSuccess(Object obj) {
        // A body of any other type throws ClassCastException here.
        LocationListResponse locationListResponse = (LocationListResponse) obj;
        EventListResponse eventListResponse = ResponseParser.parsePanelSecurityStatus(locationListResponse);
        callback.onSuccess(eventListResponse);
    }

    @Override
    public final void onFailure2(String str) {
        ResultCallback resultCallback = callback;
        BaseRequestModel requestModel = request;
        // The failure text is wrapped in a new Exception for onFailure5.
        resultCallback.onFailure5(requestModel.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        ResultCallback resultCallback = callback;
        BaseRequestModel requestModel = request;
        resultCallback.onApiError(requestModel.getApiKey(), apiFailedException);
    }
}
