package notifications;

import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.notifications.request.NotificationStatusRequest;
import app.video.callback.ResultCallback;
import logging.Logger2;
import session.SessionManager;

/**
 * Reply of the e-mail/SMS notification status update (pause notification, key 31): the parsed
 * response goes to the callback, a failure is reported under the request's API key.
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
        try {
            callback.onSuccess(SessionManager.parseResponse((ApiResponse) obj));
        } catch (DataParseException e) {
            onFailure2("Data Parse Exception");
        }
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
