/*
 * Relays the outcome of an event lock-state update to a ResultCallback, passing maxRetries and the
 * varargs requestCode to RetryingCallback. Success hands over a new, empty
 * UpdateEventRecordLockStateResponse without reading the server's response. A failure message
 * becomes an Exception and an ApiFailedException is forwarded; both carry the request's API key
 * and are logged at error level.
 */
package app.events2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.response.events.UpdateEventRecordLockStateResponse;

import logging.Logger2;
import app.api.error.ApiFailedException;
import app.events.UpdateFavoriteLockStateCallback;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class UpdateEventLockStateTask extends RetryingCallback {
    public final ResultCallback callback;
    public final BaseRequestModel request;

    /**
     * requestCode is varargs, so callers may list codes inline or omit them, which gives an empty
     * array.
     */
    public UpdateEventLockStateTask(int maxRetries, UpdateFavoriteLockStateCallback callback, BaseRequestModel request, int... requestCode) {
       super(maxRetries, requestCode);
       this.callback = callback;
       this.request = request;
    }

    @Override
    public void onSuccess(Object response) {
        int i = EventsFetcher.DEFAULT_RESULT;
        Logger2.info("c", "updateEventRecordLockState Success");
        UpdateEventRecordLockStateResponse updateEventRecordLockStateResponse = new UpdateEventRecordLockStateResponse();
        callback.onSuccess(updateEventRecordLockStateResponse);
    }

    @Override
    public void onFailure2(String errorMsg) {
        int i = EventsFetcher.DEFAULT_RESULT;
        Logger2.error("c", "updateEventRecordLockState Failure");
        callback.onFailure5(request.getApiKey(), new Exception(errorMsg));
    }

    @Override
    public void onError(ApiFailedException e) {
        int i = EventsFetcher.DEFAULT_RESULT;
        Logger2.error("c", "updateEventRecordLockState Failure");
        callback.onApiError(request.getApiKey(), e);
    }
}
