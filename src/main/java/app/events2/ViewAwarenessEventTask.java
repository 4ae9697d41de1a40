/*
 * Relays the outcome of a view-awareness-event call to a ResultCallback, passing maxRetries and
 * requestCode to RetryingCallback. Failure messages become an Exception and API errors are
 * forwarded, both with the request's API key.
 */
package app.events2;

import com.caldeto.tc2.core.data.model.request.events.ViewAwarenessEventRequest;
import com.caldeto.tc2.core.data.model.response.events.ViewAwarenessEventResponse;

import logging.Logger2;
import app.api.error.ApiFailedException;
import app.events.ViewAwarenessEventCallback;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class ViewAwarenessEventTask extends RetryingCallback {
    public final ResultCallback callback;
    public final ViewAwarenessEventRequest request;

    public ViewAwarenessEventTask(int maxRetries, int[] requestCode, ViewAwarenessEventCallback callback, ViewAwarenessEventRequest request) {
        super(maxRetries, requestCode);
        this.callback = callback;
        this.request = request;

    }

    @Override
    public void onSuccess(Object response) {
        int i = EventsFetcher.DEFAULT_RESULT;
        Logger2.info("c", "view Awareness event Success");
        // The response object is ignored. The result is built from the request's event record id
        // alone, so the callback learns which record the call was for.
        ViewAwarenessEventResponse acknowledgeAwarenessEventResponse = new ViewAwarenessEventResponse(request.getEventRecordId());
        callback.onSuccess(acknowledgeAwarenessEventResponse);
    }

    @Override
    public void onFailure2(String errorMsg) {
        int i = EventsFetcher.DEFAULT_RESULT;
        Logger2.info("c", "view Awareness event Failure");
        callback.onFailure5(request.getApiKey(), new Exception(errorMsg));
    }

    @Override
    public void onError(ApiFailedException e) {
        int i = EventsFetcher.DEFAULT_RESULT;
        Logger2.info("c", "view Awareness event Failure");
        callback.onApiError(request.getApiKey(), e);
    }
}
