/*
 * Handles the interface schema reply among the counted login follow-ups. On success it runs the
 * app version check and initializes the SignalR client when an instance exists. Success, API
 * failure and exception all decrement the shared counter on RequestDispatcher. Each publishes the
 * session response when the counter reaches zero, so a failed schema fetch still lets the login
 * chain finish.
 */
package auth;

import logging.Logger;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.model3.TextResponse;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import signalr.SignalRClient;

public final class InterfaceSchemaCallback implements ResultCallback {
    public final RequestDispatcher sessionManager;
    public final TextResponse sessionData;
    
    public InterfaceSchemaCallback(RequestDispatcher sessionManager, TextResponse textResponse) {
        this.sessionManager = sessionManager;
        this.sessionData = textResponse;
    }
    
    @Override
    public void onSuccess(BaseResponseModel result) {
        Logger.info("h", "Entered getInterfaceSchema: onDataReceived ");
        com.caldeto.tc2.core.utils.AppUtils.checkNewAppVersion(com.caldeto.tc2.core.utils.ApplicationHolder.instance.getContext());
        SignalRClient signalRClient = SignalRClient.instance;
        SignalRClient signalRClient2 = SignalRClient.instance;
        // The client is only initialized if an instance already exists; none is created here.
        if (signalRClient2 != null) {
            signalRClient2.init();
        }
        
        // Decrement, then test the stored value. From 1 it becomes 0 and this callback publishes;
        // from 3 it becomes 2 and the others are awaited.
        int i = sessionManager.callCount - 1;
        sessionManager.callCount = i;
        if (i == 0) {
            SubscriptionManager.INSTANCE.publish(sessionData);
        }
    }
    
    @Override
    public void onApiError(final int apiKey, final ApiFailedException exception) {
        Logger.info("h", "Entered getInterfaceSchema: onApiFailure ");
        int i = sessionManager.callCount - 1;
        sessionManager.callCount = i;
        if (i == 0) {
            // failure case
            SubscriptionManager.INSTANCE.publish(sessionData);
        }
    }
    
    @Override
    public void onFailure5(final int apiKey, final Exception exception) {
        Logger.info("h", "Entered getInterfaceSchema: onExceptionReceived ");
        int i = sessionManager.callCount - 1;
        sessionManager.callCount = i;
        if (i == 0) {
            // failure case
            SubscriptionManager.INSTANCE.publish(sessionData);
        }
    }
}
