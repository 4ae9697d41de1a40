package app.arm;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import logging.Logger2;

/**
 * Receives the custom arm settings (key 109) and publishes them, or the failure, to the
 * subscribers of that key.
 */
public final class ArmSettingsCallback implements ResultCallback {

    @Override
    public void onApiError(int apiKey, ApiFailedException error) {
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public void onFailure5(int apiKey, Exception error) {
        Logger2.debug("p", "getCustomArmSettings failed: " + error);
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public void onSuccess(BaseResponseModel response) {
        Logger2.info("p", "getCustomArmSettings onSuccess");
        SubscriptionManager.INSTANCE.publish(response);
    }
}
