package internal.app.core.common.util;

import java.util.HashMap;

/** Text helpers of the core services. */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The attributes of one cached analytics event, stored as a map's text form
     * ("{key=value, key2=value2}", braces optional); entries without '=' are skipped.
     */
    public static HashMap<String, String> toAttributeMap(String text) {
        HashMap<String, String> attributes = new HashMap<>();
        if (text == null) {
            return attributes;
        }
        String body = text.trim();
        if (body.startsWith("{")) {
            body = body.substring(1);
        }
        if (body.endsWith("}")) {
            body = body.substring(0, body.length() - 1);
        }
        for (String entry : body.split(",")) {
            int separator = entry.indexOf('=');
            if (separator > 0) {
                attributes.put(entry.substring(0, separator).trim(), entry.substring(separator + 1).trim());
            }
        }
        return attributes;
    }
}
