/*
 * Turns the reply to a pause-all-notifications call into a PauseNotificationsResponse for a
 * ResultCallback. onSuccess delegates to onApiSuccess, which copies the paused and remaining
 * counts. String failures become an Exception and API errors are logged and passed on, both tagged
 * with the request model's api key.
 */
package app.notifications;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.RetryingCallback;

import app.dealer.model.NotificationStatusResponse;
import app.dealer.model.PauseNotificationsResponse;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.video.callback.ResultCallback;

import logging.Logger2;

import app.api.error.ApiFailedException;

public final class PauseAllNotificationsCallback extends RetryingCallback
{
    public final ResultCallback listener;
    public final BaseRequestModel requestModel;

    	
    public PauseAllNotificationsCallback(int apiKey, ResultCallback listener, BaseRequestModel requestModel, int... excluded)
    {
        super(apiKey, excluded);
        this.listener = listener;
        this.requestModel = requestModel;
    }

    /** The retrying callback's success, handled by onApiSuccess. */
    @Override
    public final void onSuccess(Object data) {
        onApiSuccess(data);
    }

    @Override
    public final void onApiSuccess(@Nullable Object data)
    {
        // Another reply type fails this cast with ClassCastException; getResult() is read twice,
        // once for each count.
        NotificationStatusResponse response = (NotificationStatusResponse) data;
        Logger2.logInfo("e", "pauseallnotifications response:" + response.getResultData());
        PauseNotificationsResponse responseModel = new PauseNotificationsResponse();
        responseModel.pausedCount = response.getResult().getPausedCount();
        responseModel.remainingCount = response.getResult().getRemainingCount();
        listener.onSuccess(responseModel);
    }

    @Override
    public final void onFailure2(@Nullable String errorMessage)
    {
        // A null message still yields an Exception, just with a null message.
        listener.onFailure5(requestModel.getApiKey(), new Exception(errorMessage));
    }

    @Override
    public final void onError(@NonNull ApiFailedException error)
    {
        Logger2.logError("e", "onPostAPIFailure: " + error);
        listener.onApiError(requestModel.getApiKey(), error);
    }
}
