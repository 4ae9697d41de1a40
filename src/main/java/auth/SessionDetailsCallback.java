/*
 * Takes the first login reply, refreshes the API service, then sends the session details request.
 * The follow-up callback carries this reply as the session response. Errors are published under
 * the apiKey argument.
 */
package auth;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.auth3.ApiManager;
import app.auth3.LoginApiHandler;
import app.model3.TextResponse;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.location.LocationRequest;

import logging.Logger;

/**
 * Starts the login chain: on success it requests session details, and SessionDetailsReceivedCallback handles
 * the reply.
 */
public final class SessionDetailsCallback implements ResultCallback {
    public final RequestDispatcher sessionManager;
    
    public SessionDetailsCallback(RequestDispatcher sessionManager) {
        this.sessionManager = sessionManager;
    }
    
    @Override
    public void onSuccess(BaseResponseModel result) {
        TextResponse response = (TextResponse) result;
        Logger.debug("h", "getSessionDetails");
        LocationRequest locationRequest = new LocationRequest();
        // Runs before ApiManager.service is read below, so the request goes through the refreshed
        // service.
        ApiManager.ServiceUpdater.update();
        SessionDetailsReceivedCallback detailsReceivedCallback = new SessionDetailsReceivedCallback(sessionManager, response);
        LoginApiHandler apiManager = ApiManager.service;
        // With no service, nothing further is sent or published for this reply.
        if (apiManager != null) {
            apiManager.requestSessionDetails(detailsReceivedCallback, locationRequest);
        }
    }
    
    @Override
    public void onApiError(final int apiKey, final ApiFailedException exception) {
        SubscriptionManager.INSTANCE.publish(apiKey, exception);
    }
    
    @Override
    public void onFailure5(final int apiKey, final Exception exception) {
        SubscriptionManager.INSTANCE.publish(apiKey, exception);
    }
}
