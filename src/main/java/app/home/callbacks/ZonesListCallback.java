/*
 * Caches a zone list reply on its owning HomeDataManager and publishes every outcome to
 * SubscriptionManager. Errors are published under the apiKey argument.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.ZonesResponse;

public final class ZonesListCallback implements ResultCallback {

    public final HomeDataManager owner;

    public ZonesListCallback(HomeDataManager owner) {
        this.owner = owner;
    }

    @Override
    public void onApiError(int apiKey, ApiFailedException error) {
        Logger2.info("HomeDataManager", "getZonesListInStateEx: onApiFailure ");
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public void onFailure5(int apiKey, Exception error) {
        Logger2.debug("HomeDataManager", "getZonesListInStateEx onExceptionReceived: ");
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public void onSuccess(BaseResponseModel responseModel) {
        Logger2.debug("HomeDataManager", "getZonesListInStateEx onDataReceived: ");
        // The field is written before publishing, so the cached list is already in place while the
        // publish call runs. A reply that is not a ZonesResponse throws ClassCastException, and
        // nothing is published.
        owner.zoneList = (ZonesResponse) responseModel;
        SubscriptionManager.INSTANCE.publish(responseModel);
    }
}
