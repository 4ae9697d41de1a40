/*
 * Continues login after a combined login-and-session call. On success it starts the follow-ups
 * that report against the shared counter on RequestDispatcher, each given the returned response as
 * the object to fill and publish. Failures publish the error under the original request's api key.
 */
package auth;

import logging.Logger;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.model3.TextResponse;
import app.panel.PanelRequestHandler;
import app.video.callback.ResultCallback;
import app.alarm.AlarmTextHelper;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.location.LocationSyncStatusRequest;
import com.caldeto.tc2.core.data.model.request.login.LogoutRequest;

import java.net.SocketTimeoutException;

/**
 * Handles a combined login and session details reply. It starts the same counted follow-ups as
 * SessionDetailsReceivedCallback, but without the schema request or partition sync.
 */
public final class LoginSessionCallback implements ResultCallback {
    public final RequestDispatcher sessionManager;
    public final BaseRequestModel request;
    
    public LoginSessionCallback(RequestDispatcher sessionManager, final BaseRequestModel request) {
        this.sessionManager = sessionManager;
        this.request = request;
    }
    
    @Override
    public void onSuccess(BaseResponseModel result) {
        Logger.info("h", "Entered loginAndGetSessionDetails: onDataReceived ");
        LocationSyncStatusRequest locationSyncStatusRequest = new LocationSyncStatusRequest();
        TextResponse response = (TextResponse) result;
        Logger.debug("h", "Enter getSyncData");
        // Counted before the sync request is sent, so the count already covers it when its
        // callback decrements.
        sessionManager.callCount++;
        PanelRequestHandler.getSyncData(new SyncDataCallback(sessionManager, response),
                locationSyncStatusRequest);
        RequestDispatcher.fetchAssociatedPartnerDevices(sessionManager, response);
        // The user authority request is sent only when multi-partition is supported; otherwise
        // that callback never reports in.
        if (AlarmTextHelper.supportsMultiPartition()) {
            RequestDispatcher.fetchUserAuthority(sessionManager, response);
        }
    }
    
    @Override
    public void onApiError(final int apiKey, final ApiFailedException exception) {
        Logger.info("h", "loginAndGetSessionDetails: onApiFailure ");
        // Publishes under the stored request's api key, not the apiKey argument.
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
    }
    
    @Override
    public void onFailure5(final int apiKey, final Exception exception) {
        Logger.info("h", "Entered loginAndGetSessionDetails: onExceptionReceived ");
        // Only a timeout sends a logout request; either way the exception is then published.
        if (exception instanceof SocketTimeoutException) {
            LogoutRequest logoutRequest = new LogoutRequest();
            RequestDispatcher.logout(logoutRequest);
        }
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
    }
}
