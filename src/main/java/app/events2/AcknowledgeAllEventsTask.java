/*
 * Relays the outcome of an acknowledge-all-events call to a ResultCallback, with maxRetries and
 * requestCode passed straight to RetryingCallback. On success the server's response object is
 * ignored and the callback gets a new, empty AcknowledgeAllEventsResponse. A failure message is
 * wrapped in an Exception, and an ApiFailedException is forwarded as is; both are tagged with the
 * request's API key.
 */
package app.events2;

import logging.Logger2;
import app.api.error.ApiFailedException;
import app.events.AcknowledgeAllEventsCallback;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.request.events.AcknowledgeAllEventsRequest;
import com.caldeto.tc2.core.data.model.response.events.AcknowledgeAllEventsResponse;

public final class AcknowledgeAllEventsTask extends RetryingCallback {
    public final ResultCallback callback;
    public final AcknowledgeAllEventsRequest request;

    public AcknowledgeAllEventsTask(int maxRetries, int[] requestCode, AcknowledgeAllEventsCallback callback, AcknowledgeAllEventsRequest request) {
        super(maxRetries, requestCode);
        this.callback = callback;
        this.request = request;

    }

    @Override
    public void onSuccess(Object response) {
        int i = EventsFetcher.DEFAULT_RESULT;
        Logger2.info("c", "putAcknowledgeAllEvents Success");
        // The response argument is never read, so no server data reaches callers on success.
        AcknowledgeAllEventsResponse acknowledgeAllEventsResponse = new AcknowledgeAllEventsResponse();
        callback.onSuccess(acknowledgeAllEventsResponse);
    }

    @Override
    public void onFailure2(String errorMsg) {
        int i = EventsFetcher.DEFAULT_RESULT;
        Logger2.info("c", "putAcknowledgeAllEvents Failure");
        callback.onFailure5(request.getApiKey(), new Exception(errorMsg));
    }

    @Override
    public void onError(ApiFailedException e) {
        int i = EventsFetcher.DEFAULT_RESULT;
        Logger2.info("c", "putAcknowledgeAllEvents Failure");
        callback.onApiError(request.getApiKey(), e);
    }
}
