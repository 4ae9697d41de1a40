/*
 * Routes geofence requests by api key as a lazily created process-wide singleton. Key 42 saves
 * geofence info directly. Key 43 runs a geofence list request through a RequestExecutor, using the
 * request's retry count and serial flag. Key 50 checks the cached user's push status: if needed it
 * first subscribes to push notifications, and PushStatusCallback does the save afterwards.
 * Otherwise it saves at once. Other keys are ignored.
 */
package app.geofence;

import app.analytics.AppHelper;
import app.data.request.UpdateListRequest;
import logging.Logger2;
import app.network.RequestExecutor;
import app.notifications.NotificationRequests;
import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import geofence2.GeofenceRequestTask;
import geofence2.GeofenceSaver;

import location.RequestHandler;

import requests.IdRequestModel;

public final class GeofenceDataManager extends RequestHandler {
    public static GeofenceDataManager instance;

    /**
     * The static synchronized method and the inner block both lock the class object, so only one
     * caller runs this at a time; the first caller creates the instance and every later caller
     * gets that same one.
     */
    public static synchronized GeofenceDataManager getInstance() {
        GeofenceDataManager geofenceDataManager;
        synchronized (GeofenceDataManager.class) {
            if (instance == null) {
                instance = new GeofenceDataManager();
            }
            geofenceDataManager = instance;
        }
        return geofenceDataManager;
    }

    @Override
    public final void handle(final BaseRequestModel baseRequest) {
        switch (baseRequest.getApiKey()) {
            case 42:
                GeofenceSaver.saveGeofenceInfo(new SaveGeofenceCallback(baseRequest), baseRequest);
                return;
            case 43:
                Logger2.logInfo("GeofenceDataManager", "Enter makeGeofenceArmingReminderRequest");
                // The cast requires every key-43 request to be an UpdateListRequest; any other
                // type throws ClassCastException.
                UpdateListRequest request = (UpdateListRequest) baseRequest;
                int initToken = GeofenceSaver.initToken;
                new RequestExecutor(request.getmNumberOfRetries(), new GeofenceRequestTask(request)).execute(request.isSerial());
                Logger2.logInfo("tb.c", "Exit makeGeofenceRequest");
                Logger2.logInfo("GeofenceDataManager", "Exit makeGeofenceArmingReminderRequest");
                return;
            case 50:
                // With no cached user info, nothing is done and no result is published for this
                // request.
                if (CommonCache.getInstance().userInfo != null) {
                    if (CommonCache.getInstance().userInfo.getPushNotificationStatus() != 2) {
                        Logger2.logDebug("GeofenceDataManager", "Making push notification request");
                        IdRequestModel idReq = new IdRequestModel(2);
                        NotificationRequests.updatePushNotificationSubscription(new PushStatusCallback(this, baseRequest, idReq), idReq);
                        return;
                    }
                    GeofenceSaver.saveGeofenceInfo(new SaveGeofenceCallback(baseRequest), baseRequest);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
