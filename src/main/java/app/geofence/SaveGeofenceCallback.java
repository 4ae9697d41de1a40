/*
 * Publishes the outcome of a geofence save through SubscriptionManager. Errors are published under
 * the api key of the request given at construction. A successful response is first stamped with
 * api key 50 and then published by itself, so subscribers to that key receive it whatever key the
 * originating request had.
 */
package app.geofence;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class SaveGeofenceCallback implements ResultCallback {
    public final BaseRequestModel request;

    public SaveGeofenceCallback(BaseRequestModel request) {
        this.request = request;
    }

    @Override
    public void onApiError(int code, ApiFailedException apiErrorInfo) {
        Logger2.logInfo("GeofenceDataManager", "saveGeofenceData: onApiFailure ");
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), apiErrorInfo);
    }

    @Override
    public void onFailure5(int code, Exception event) {
        Logger2.logDebug("GeofenceDataManager", "saveGeofenceData onExceptionReceived: ");
        SubscriptionManager.INSTANCE.publish(request.getApiKey(), event);
    }

    @Override
    public void onSuccess(BaseResponseModel responseModel) {
        Logger2.logDebug("GeofenceDataManager", "saveGeofenceData onDataReceived: ");
        // The key is set on the response object itself before the object is published.
        responseModel.setApiKey(50);
        SubscriptionManager.INSTANCE.publish(responseModel);
    }
}
