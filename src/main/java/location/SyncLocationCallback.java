/*
 * Collects the answers of a sync-all batch, with one instance per location request, and publishes
 * one combined result once the shared pending count on the LocationManager reaches zero. Every
 * answer decrements the count, and failures also set the shared failure flag. Whichever answer
 * arrives last decides what is published.
 */
package location;

import callback.ResultCallback;
import app.api.error.ApiFailedException;
import logging.Logger;
import app.api2.SubscriptionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.location.SyncAllLocationsResponse;

public final class SyncLocationCallback implements ResultCallback {
    public final LocationManager locationManager;
    public final BaseRequestModel request;

    public SyncLocationCallback(LocationManager locationManager, BaseRequestModel request) {
        this.locationManager = locationManager;
        this.request = request;
    }

    /**
     * The individual response is discarded. When the count reaches zero, an earlier failure
     * produces a plain Exception under the SyncAllLocationsResponse's key; otherwise a new, empty
     * SyncAllLocationsResponse is published.
     */
    @Override
    public final void onSuccess(BaseResponseModel baseResModel) {
        LocationManager instance = LocationManager.instance;
        Logger.debug("b", "Entered syncLocation: onDataReceived ");
        SyncAllLocationsResponse mResponse = new SyncAllLocationsResponse();
        LocationManager locationManager = this.locationManager;
        locationManager.pendingSyncCount = locationManager.pendingSyncCount - 1;
        // Publish once every location of the batch has answered
        if (this.locationManager.pendingSyncCount == 0) {
            if (this.locationManager.syncFailed) {
                SubscriptionManager.INSTANCE.publish(mResponse.getApiKey(), new Exception());
            } else {
                SubscriptionManager.INSTANCE.publish(mResponse);
            }
        }
    }

    /**
     * If this failure is the last answer, its exception is published under the original request's
     * key, while earlier failures only set the flag. Example: with three locations where the first
     * fails and the other two succeed, the count goes 2, 1, 0, and the last success publishes a
     * plain Exception.
     */
    @Override
    public final void onException(int apiKey, Exception exception) {
        LocationManager instance = LocationManager.instance;
        Logger.debug("b", "Entered syncLocation: onExceptionReceived ");
        LocationManager locationManager = this.locationManager;
        locationManager.pendingSyncCount = locationManager.pendingSyncCount - 1;
        this.locationManager.syncFailed = true;
        if (this.locationManager.pendingSyncCount == 0) {
            SubscriptionManager.INSTANCE.publish(this.request.getApiKey(), exception);
        }
    }

    @Override
    public final void onApiError(int apiKey, ApiFailedException errResModel) {
        LocationManager instance = LocationManager.instance;
        Logger.debug("b", "Entered syncLocation: onApiFailure ");
        LocationManager locationManager = this.locationManager;
        locationManager.pendingSyncCount = locationManager.pendingSyncCount - 1;
        this.locationManager.syncFailed = true;
        if (this.locationManager.pendingSyncCount == 0) {
            SubscriptionManager.INSTANCE.publish(this.request.getApiKey(), errResModel);
        }
    }
}
