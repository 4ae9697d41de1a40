/*
 * Handles the user authority reply among the counted login follow-ups. Whatever the outcome, it
 * decrements the shared counter on RequestDispatcher and publishes the shared session response
 * when the counter reaches zero. The reply's content is never read, and failures are only logged.
 */
package auth;

import logging.Logger;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.model3.TextResponse;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class UserAuthorityCallback implements ResultCallback {
    public final RequestDispatcher sessionManager;
    public final TextResponse sessionData;
    
    public UserAuthorityCallback(RequestDispatcher sessionManager, TextResponse textResponse) {
        this.sessionManager = sessionManager;
        this.sessionData = textResponse;
    }
    
    @Override
    public void onSuccess(BaseResponseModel result) {
        Logger.info("h", "Entered getUserAuthority: onDataReceived ");
        // For example, counter 2 becomes 1 and publishing is left to a later callback; counter 1
        // becomes 0 and this one publishes.
        int i = sessionManager.callCount - 1;
        sessionManager.callCount = i;
        if (i == 0) {
            SubscriptionManager.INSTANCE.publish(sessionData);
        }
    }
    
    @Override
    public void onApiError(final int apiKey, final ApiFailedException exception) {
        Logger.info("h", "Entered getUserAuthority: onApiFailure ");
        int i = sessionManager.callCount - 1;
        sessionManager.callCount = i;
        if (i == 0) {
            // failure case
            SubscriptionManager.INSTANCE.publish(sessionData);
        }
    }
    
    @Override
    public void onFailure5(final int apiKey, final Exception exception) {
        Logger.info("h", "Entered getUserAuthority: onExceptionReceived ");
        int i = sessionManager.callCount - 1;
        sessionManager.callCount = i;
        if (i == 0) {
            // failure case
            SubscriptionManager.INSTANCE.publish(sessionData);
        }
    }
}
