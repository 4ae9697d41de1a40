// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the SDK's key-value storage wrapper, kept in the
// SharedPreferencesStore it wraps (or any other wrapped object).
package t;

import android.content.SharedPreferences;

import mo.SharedPreferencesStore;

public class KeyValueStorage {
    /** The wrapped store (a SharedPreferencesStore for the SDK's stores). */
    public final Object store;

    public KeyValueStorage(Object store) {
        this.store = store;
    }

    private SharedPreferences preferences() {
        return store instanceof SharedPreferencesStore ? ((SharedPreferencesStore) store).preferences : null;
    }

    public void putString(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    /** Note the order: the value first, then the key. */
    public void putInt(int value, String key) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public String getString(String key) {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.getString(key, null);
    }
}
