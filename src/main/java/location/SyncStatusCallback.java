/*
 * Relays the outcome of a location sync-status request to the subscription manager. On success the
 * response is published as is. Any exception or API failure is published under the stored
 * request's api key. Failures are logged at error level and successes at debug level.
 */
package location;

import callback.ResultCallback;
import app.api.error.ApiFailedException;
import logging.Logger;
import app.api2.SubscriptionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class SyncStatusCallback implements ResultCallback {
    public final BaseRequestModel request;

    public SyncStatusCallback(BaseRequestModel baseReqModel) {
        this.request = baseReqModel;
    }

    @Override
    public final void onSuccess(BaseResponseModel mBaseResponseModel) {
        LocationManager instance = LocationManager.instance;
        Logger.debug("b", "Entered getSyncStatus: onDataReceived ");
        SubscriptionManager.INSTANCE.publish(mBaseResponseModel);
    }

    /**
     * The apiKey argument is unused. The key comes from the request passed to the constructor.
     */
    @Override
    public final void onException(int apiKey, Exception error) {
        LocationManager instance = LocationManager.instance;
        Logger.error("b", "Entered getSyncStatus: onExceptionReceived ");
        SubscriptionManager.INSTANCE.publish(this.request.getApiKey(), error);
    }

    @Override
    public final void onApiError(int apiKey, ApiFailedException apiFailedException) {
        LocationManager instance = LocationManager.instance;
        Logger.error("b", "Entered getSyncStatus: onApiFailure ");
        SubscriptionManager.INSTANCE.publish(this.request.getApiKey(), apiFailedException);
    }
}
