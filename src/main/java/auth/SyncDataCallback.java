/*
 * Counts down a batch of sync-status calls on the shared RequestDispatcher.callCount and publishes
 * one prepared TextResponse once the count reaches zero. Success, API error and exception all
 * decrement the counter in the same way, so a failed call counts as finished. The received
 * response and error are never inspected.
 */
package auth;

import app.api.error.ApiFailedException;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import app.api2.SubscriptionManager;
import logging.Logger2;
import app.model3.TextResponse;

public final class SyncDataCallback implements ResultCallback {

    public final RequestDispatcher requestDispatcher;

    public final TextResponse textResponse;

    public SyncDataCallback(RequestDispatcher requestDispatcher, TextResponse textResponse) {
        this.requestDispatcher = requestDispatcher;
        this.textResponse = textResponse;
    }

    @Override
    public final void onApiError(int i, ApiFailedException apiFailedException) {
        RequestDispatcher dispatcher = RequestDispatcher.instance;
        Logger2.verbose("h", "Entered getSyncStatus: onApiFailure ");
        // Worked case: if callCount is 3 when three callbacks are pending, the results leave 2, 1
        // and 0, and only the last one publishes. A callback that arrives after the count reached
        // zero drives it negative and publishes nothing.
        int i2 = this.requestDispatcher.callCount - 1;
        this.requestDispatcher.callCount = i2;
        if (i2 == 0) {
            SubscriptionManager.INSTANCE.publish(this.textResponse);
        }
    }

    @Override
    public final void onFailure5(int i, Exception exc) {
        RequestDispatcher dispatcher = RequestDispatcher.instance;
        Logger2.verbose("h", "Entered getSyncStatus: onExceptionReceived ");
        int i2 = this.requestDispatcher.callCount - 1;
        this.requestDispatcher.callCount = i2;
        if (i2 == 0) {
            SubscriptionManager.INSTANCE.publish(this.textResponse);
        }
    }

    @Override
    public final void onSuccess(BaseResponseModel baseResponseModel) {
        RequestDispatcher dispatcher = RequestDispatcher.instance;
        Logger2.verbose("h", "Entered getSyncStatus: onDataReceived ");
        int i = this.requestDispatcher.callCount - 1;
        this.requestDispatcher.callCount = i;
        if (i == 0) {
            SubscriptionManager.INSTANCE.publish(this.textResponse);
        }
    }
}
