/*
 * Turns the result of an awareness-events call into callback calls, with maxRetries and
 * requestCode passed unchanged to RetryingCallback. On success the server object is copied into a
 * StatusResponse. Failure messages become an Exception and API errors are forwarded, each with the
 * API key of the stored ClientRequest.
 */
package app.events2;

import logging.Logger2;
import app.api.error.ApiFailedException;
import app.events.AwarenessEventsCallback;
import app.home.response.StatusResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.home.data.model.response.AwarenessEventResponse;

public final class AwarenessEventsTask extends RetryingCallback {
    public final ResultCallback callback;
    public final app.request2.ClientRequest request;

        public AwarenessEventsTask(int maxRetries, int[] requestCode, AwarenessEventsCallback callback, app.request2.ClientRequest request) {
            super(maxRetries, requestCode);
            this.callback = callback;
            this.request = request;
        }

        @Override
        public void onSuccess(Object response) {
            // The cast assumes every success carries an AwarenessEventResponse, and the next lines
            // assume its awareness event is non-null.
            AwarenessEventResponse awarenessEventResponse = (AwarenessEventResponse) response;
            int i = EventsFetcher.DEFAULT_RESULT;
            Logger2.debug("c", "GetAwarenessEvents Success");
            // Only the awareness event's value and enabled flag are carried over; every other
            // StatusResponse field keeps its default.
            StatusResponse statusResponse = new StatusResponse();
            statusResponse.value = awarenessEventResponse.getAwarenessEvent().getValue();
            statusResponse.enabled = awarenessEventResponse.getAwarenessEvent().getEnabled();
            callback.onSuccess(statusResponse);
        }

        @Override
        public void onFailure2(String errorMsg) {
            int i = EventsFetcher.DEFAULT_RESULT;
            Logger2.debug("c", "GetAwarenessEvents Failure");
            callback.onFailure5(request.getApiKey(), new Exception(errorMsg));
        }

        @Override
        public void onError(ApiFailedException error) {
            int i = EventsFetcher.DEFAULT_RESULT;
            Logger2.debug("c", "GetAwarenessEvents Failure");
            callback.onApiError(request.getApiKey(), error);
        }
    }
