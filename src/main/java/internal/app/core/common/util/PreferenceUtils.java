package internal.app.core.common.util;

import android.content.Context;

/** Reads and clears named preference files (e.g. the cached analytics events in "analytics_pref"). */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static String getString(String file, String key, Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void clear(String file, Context context) {
        if (context != null) {
            context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
