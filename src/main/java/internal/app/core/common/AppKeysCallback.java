package internal.app.core.common;

import android.util.SparseArray;

import com.caldeto.tc2.BaseApplication;
import com.caldeto.tc2.core.AppKeysManagementService;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.PreferenceHelper;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.model3.ConfigResponse;
import logging.Logger2;

/**
 * Receives the app keys (key 1013, a ConfigResponse of key id to key) asked for by
 * AppKeysManagementService and has the service apply them; the help SDK's app id (key 3) and
 * domain (key 4) are stored where BaseApplication.initHelpshift reads them, and the SDK starts.
 * A failed fetch is only logged.
 */
public final class AppKeysCallback implements SubscriptionCallback {

    private final AppKeysManagementService service;

    public AppKeysCallback(AppKeysManagementService service) {
        this.service = service;
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        if (response instanceof ConfigResponse) {
            SparseArray<String> keys = ((ConfigResponse) response).entries;
            AppKeysManagementService.applyAppKeys(service, keys);
            PreferenceHelper.putSecureString(service, "appId", keys.get(3));
            PreferenceHelper.putSecureString(service, "domain", keys.get(4));
            ((BaseApplication) service.getApplication()).initHelpshift();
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
