// Stand-in for a class of the partner camera vendor's live-view SDK (honlivesdk), whose library is
// not available here; LiveManager (in the source tree) and the app use it.
// JSON conversion of the SDK's request objects (done with Gson).
package com.garmetra.honlivesdk;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String jsonFromObject(Object object) {
        return GSON.toJson(object);
    }

    /** The object of the given class read from the JSON text, or null when the text is not JSON. */
    public static <T> T objectFromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static Object parserNormal(String json, Class<?> type) {
        return objectFromJson(json, type);
    }
}
