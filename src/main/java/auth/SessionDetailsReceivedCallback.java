/*
 * Fans out the counted login follow-ups once session details arrive. These are the interface
 * schema, sync data and associated partner devices requests, plus user authority when
 * multi-partition is supported. All share the counter on RequestDispatcher and the response
 * received here. The follow-up callbacks publish that response when their decrement reaches zero.
 * The partition sync manager is then created. Errors on the session details call itself are
 * published under the api key of the earlier login response.
 */
package auth;

import logging.Logger;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.alarm.AlarmTextHelper;
import app.cache.error.CacheClearedException;
import app.model3.TextResponse;
import app.network.ApiServiceFactory;
import app.panel.PanelRequestHandler;
import app.panel.RetryCallback;
import app.partition.PartitionSyncManager;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.location.LocationSyncStatusRequest;
import com.caldeto.tc2.network.login.ILoginRestManager;

import request.model.LoginInterfaceSchemaRequest;

public final class SessionDetailsReceivedCallback implements ResultCallback {
    public final RequestDispatcher sessionManager;
    public final TextResponse sessionData;
    
    public SessionDetailsReceivedCallback(RequestDispatcher sessionManager, TextResponse textResponse) {
        this.sessionManager = sessionManager;
        this.sessionData = textResponse;
    }
    
    @Override
    public void onSuccess(BaseResponseModel result) {
        Logger.debug("h", "on data received getSessionDetails");
        LocationSyncStatusRequest locationSyncStatusRequest = new LocationSyncStatusRequest();
        TextResponse response = (TextResponse) result;
        Logger.debug("h", "getInterfaceSchema");
        // Counted before the service is fetched, so a failure to get it can undo the increment at
        // once.
        sessionManager.callCount++;
        LoginInterfaceSchemaRequest interfaceSchemaRequest = new LoginInterfaceSchemaRequest();
        InterfaceSchemaCallback interfaceSchemaCallback = new InterfaceSchemaCallback(sessionManager, response);
        fetchInterfaceSchema:
        {
            ILoginRestManager loginRestManager;
            try {
                loginRestManager = ApiServiceFactory.getService(ILoginRestManager.class);
            } catch (CacheClearedException exception) {
                Logger.error("p", "CacheClearedException");
                sessionManager.callCount--;
                // Leaves only the labeled block, so sync data and the other follow-ups below still
                // run.
                break fetchInterfaceSchema;
            }
            Logger.debug("p", "inside get interface schema");
            // The retry wrapper gets the request's retry count and an empty int array, and reports
            // the final outcome to interfaceSchemaCallback.
            loginRestManager.getInterfaceSchema(28860, "6.47.3")
                    .enqueue(new RetryCallback(interfaceSchemaRequest.getmNumberOfRetries(), new int[0],
                            interfaceSchemaCallback, interfaceSchemaRequest));
        }
        Logger.debug("h", "Enter getSyncData");
        sessionManager.callCount++;
        PanelRequestHandler.getSyncData(new SyncDataCallback(sessionManager, response),
                locationSyncStatusRequest);
        RequestDispatcher.fetchAssociatedPartnerDevices(sessionManager, response);
        if (AlarmTextHelper.supportsMultiPartition()) {
            RequestDispatcher.fetchUserAuthority(sessionManager, response);
        }
        // Runs as soon as the follow-ups are sent, without waiting for their replies.
        PartitionSyncManager.createInstance();
    }
    
    @Override
    public void onApiError(final int apiKey, final ApiFailedException exception) {
        Logger.debug("h", "getSessionDetails on API exception");
        // Uses the key of the earlier login response held in sessionData, not apiKey.
        SubscriptionManager.INSTANCE.publish(sessionData.getApiKey(), exception);
    }
    
    @Override
    public void onFailure5(final int apiKey, final Exception exception) {
        Logger.debug("h", "getSessionDetails on exception received " + exception.getMessage());
        SubscriptionManager.INSTANCE.publish(sessionData.getApiKey(), exception);
    }
}
