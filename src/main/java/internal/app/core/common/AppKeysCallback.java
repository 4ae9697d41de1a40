package internal.app.core.common;

import android.util.SparseArray;

import com.caldeto.tc2.core.AppKeysManagementService;

import logging.Logger2;

/**
 * Receives the app keys fetched for AppKeysManagementService (key id to key) and has the service
 * apply them; a failed fetch is only logged, and the keys are asked for again on the next start.
 */
public final class AppKeysCallback {

    private final AppKeysManagementService service;

    public AppKeysCallback(AppKeysManagementService service) {
        this.service = service;
    }

    public void onSuccess(SparseArray<String> keys) {
        AppKeysManagementService.applyAppKeys(service, keys);
    }

    public void onFailure(Exception exception) {
        Logger2.error(AppKeysManagementService.LOG_TAG, "app keys fetch failed: " + exception);
    }
}
