/*
 * Validates the incoming JSON, lays its top-level keys over the stored object, and writes the
 * result back under local_storage_data; keys found only in storage are kept.
 */
package app.webchat;

import app.common.ZoneStatusUtils;

import logging.Logger2;

import java.util.Iterator;

import validation.FaqValidator;

import org.json.JSONException;
import org.json.JSONObject;

import storage.TimeLog;

/**
 * Merges the given JSON data into the persisted local storage data.
 */
public final class LocalStorageWriter implements Runnable {
    public final String data;
    public final WebChatContext owner;

    public LocalStorageWriter(WebChatContext owner, String data) {
        this.data = data;
        this.owner = owner;
    }

    @Override
    public void run() {
        TimeLog localDb = owner.localStorage.storage;
        String data = this.data;
        // Empty or invalid input leaves storage untouched.
        if (FaqValidator.isEmpty(data) || !Logger2.isValidJson(data)) {
            return;
        }
        try {
            String dbData = localDb.getString("local_storage_data");
            // With nothing stored, the incoming string is saved unchanged instead of being merged.
            if (FaqValidator.isNotEmpty(dbData)) {
                JSONObject newData = new JSONObject(data);
                JSONObject currentData = new JSONObject(dbData);
                Iterator<String> keys = newData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Replaces values at top level only: stored {"a":1,"b":{"x":1}} plus
                    // {"b":{"y":2}} yields {"a":1,"b":{"y":2}}.
                    currentData.put(key, newData.get(key));
                }
                data = currentData.toString();
            }
            localDb.putString("local_storage_data", data);
        } catch (JSONException e) {
            ZoneStatusUtils.logError("ConfigMangr", "error in storing local storage data", e);
        }
    }
}
