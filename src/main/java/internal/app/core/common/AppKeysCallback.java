package internal.app.core.common;

import com.caldeto.tc2.core.AppKeysManagementService;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.model3.ConfigResponse;
import logging.Logger2;

/**
 * Receives the app keys (key 1013, a ConfigResponse of key id to key) asked for by
 * AppKeysManagementService and has the service apply them; a failed fetch is only logged.
 */
public final class AppKeysCallback implements SubscriptionCallback {

    private final AppKeysManagementService service;

    public AppKeysCallback(AppKeysManagementService service) {
        this.service = service;
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        if (response instanceof ConfigResponse) {
            AppKeysManagementService.applyAppKeys(service, ((ConfigResponse) response).entries);
        }
    }

    @Override
    public boolean onError2(int apiKey, Exception exception) {
        Logger2.error(AppKeysManagementService.LOG_TAG, "app keys fetch failed: " + exception);
        return true;
    }

    @Override
    public void onApiFailed(int apiKey, ApiFailedException failure) {
        Logger2.error(AppKeysManagementService.LOG_TAG, "app keys fetch failed: " + failure);
    }
}
