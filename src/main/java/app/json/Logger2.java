package app.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The app logger under the name app.json.Logger2 (logging calls come from logging.Logger2), plus
 * the JSON helpers of the startup sync.
 */
public class Logger2 extends logging.Logger2 {

    protected Logger2() {
    }

    /** True for a missing or empty array. */
    public static boolean isNullOrEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /** The string values of a JSON object text, by key; empty for null or text that is no object. */
    public static HashMap<String, String> toHashMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            error("Logger2", "toHashMap: not a JSON object");
        }
        return map;
    }
}
