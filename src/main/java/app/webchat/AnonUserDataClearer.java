/*
 * Clears stored anonymous-user data by removing the anon_user_id_map preference and resetting
 * anon_user_data to an empty JSON object.
 */
package app.webchat;

import android.content.SharedPreferences;

import prefs.KeyValueStore;
import prefs.PreferenceStore;

import storage.TimeLog;

public final class AnonUserDataClearer implements Runnable {

    public final WebChatContext owner;

    public AnonUserDataClearer(WebChatContext owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TimeLog db = owner.userStore.storage;
        SharedPreferences.Editor editor = ((KeyValueStore) (PreferenceStore) db.preferenceStore).preferences.edit();
        editor.remove("anon_user_id_map");
        // A failed commit is retried once; the result of the retry is ignored.
        if (!editor.commit()) {
            editor.commit();
        }
        db.putString("anon_user_data", "{}");
    }
}
