/*
 * Continues a key-50 geofence save after the push-notification subscription call returns. On
 * success it goes on to save geofence info for the original request with a new
 * SaveGeofenceCallback. On either kind of failure the save is skipped, and the error is published
 * through SubscriptionManager under the subscription request's api key, not the original one.
 */
package app.geofence;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import geofence2.GeofenceSaver;

import requests.IdRequestModel;

public final class PushStatusCallback implements ResultCallback {
    public final BaseRequestModel request;
    public final IdRequestModel apiRequest;
    public final GeofenceDataManager manager;

    public PushStatusCallback(GeofenceDataManager manager, BaseRequestModel request, IdRequestModel apiRequest) {
        this.manager = manager;
        this.request = request;
        this.apiRequest = apiRequest;
    }

    @Override
    public void onApiError(int code, ApiFailedException apiErrorInfo) {
        Logger2.logError("GeofenceDataManager", "Entered updatePushNotificationStatus: onApiFailure ");
        SubscriptionManager.INSTANCE.publish(apiRequest.getApiKey(), apiErrorInfo);
    }

    @Override
    public void onFailure5(int code, Exception event) {
        Logger2.logError("GeofenceDataManager", "Entered updatePushNotificationStatus: onExceptionReceived ");
        SubscriptionManager.INSTANCE.publish(apiRequest.getApiKey(), event);
    }

    @Override
    public void onSuccess(BaseResponseModel responseModel) {
        Logger2.logDebug("GeofenceDataManager", "onDataReceived  updatePushNotificationStatus ");
        // The manager field is only null-checked here: getClass throws NullPointerException if it
        // is null, and nothing else reads it.
        manager.getClass();
        GeofenceSaver.saveGeofenceInfo(new SaveGeofenceCallback(request), request);
    }
}
