package notifications;

import app.api.error.ApiFailedException;
import app.dealer.model.DealerCountResponse;
import app.dealer.model.NotificationPausedInfo;
import app.network.RetryingCallback;
import app.request.NotificationStatusRequest;
import app.video.callback.ResultCallback;
import logging.Logger2;

/**
 * Reply of the e-mail/SMS notification status update (pause notification, key 31): the new pause
 * state goes to the callback as a DealerCountResponse (key 31), a failure is reported under the request's API key.
 */
public final class PauseNotificationCallback extends RetryingCallback {

    public final ResultCallback callback;

    public final NotificationStatusRequest request;

    public PauseNotificationCallback(int retries, int[] codes, ResultCallback callback, NotificationStatusRequest request) {
        super(retries, codes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onSuccess(Object obj) {
        // The new pause state goes out under the request's key, as the settings page reads it.
        callback.onSuccess(new DealerCountResponse(((NotificationPausedInfo) obj).getCount()));
    }

    @Override
    public void onError(ApiFailedException exception) {
        Logger2.log("e", "pause notification api failure exception");
        callback.onApiError(request.getApiKey(), exception);
    }

    @Override
    public void onFailure2(String error) {
        Logger2.log("e", "pause notification api failure error " + error);
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }
}
