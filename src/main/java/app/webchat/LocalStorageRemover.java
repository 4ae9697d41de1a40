/*
 * Deletes the keys listed in a request's "data" array from the JSON object stored under
 * local_storage_data, then writes the reduced object back.
 */
package app.webchat;

import app.common.ZoneStatusUtils;

import logging.Logger2;

import validation.FaqValidator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.TimeLog;

import config.ConfigStore;

/**
 * Removes keys from the locally persisted storage.
 */
public final class LocalStorageRemover implements Runnable {
    public final String requestJson;
    public final WebChatContext owner;

    public LocalStorageRemover(WebChatContext owner, String requestJson) {
        this.requestJson = requestJson;
        this.owner = owner;
    }

    @Override
    public void run() {
        ConfigStore configStore = owner.localStorage;
        String requestData = requestJson;
        // Empty or invalid request JSON returns without touching storage.
        if (FaqValidator.isEmpty(requestData) || !Logger2.isValidJson(requestData)) {
            return;
        }
        TimeLog db = configStore.storage;
        String dataToDelete = db.getString("local_storage_data");
        // With nothing stored there is nothing to remove.
        if (FaqValidator.isEmpty(dataToDelete)) {
            return;
        }
        try {
            // A request without a "data" array throws JSONException, which is logged with nothing
            // saved; request {"data":["a"]} against stored {"a":1,"b":2} saves {"b":2}.
            JSONArray keys = new JSONObject(requestData).getJSONArray("data");
            JSONObject localData = new JSONObject(dataToDelete);
            for (int i = 0; i < keys.length(); i++) {
                String key = keys.getString(i);
                // Keys absent from the stored object are skipped rather than treated as errors.
                if (localData.has(key)) {
                    localData.remove(key);
                }
            }
            db.putString("local_storage_data", localData.toString());
        } catch (JSONException e) {
            ZoneStatusUtils.logError("ConfigMangr", "error in deleting local storage data", e);
        }
    }
}
