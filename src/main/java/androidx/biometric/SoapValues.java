package androidx.biometric;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;

/**
 * Shared helpers: SOAP value parsing, string building and logging, the analytics map of two
 * key/value pairs and a list layout for a RecyclerView.
 */
public final class SoapValues {

    private SoapValues() {
    }

    /** Puts key -> drawableRes into the cache and returns next, the key of the next entry. */
    public static int putAndNext(int drawableRes, Map<Integer, Integer> cache, int key, int next) {
        cache.put(key, drawableRes);
        return next;
    }

    /** Reads a SOAP value (a SoapPrimitive or any value whose text is a number) as an Integer. */
    public static Integer toInteger(Object soapValue) {
        return Integer.valueOf(Integer.parseInt(soapValue.toString().trim()));
    }

    /** The text of an id value, or null when there is none. */
    public static String textOf(Object value) {
        return value == null ? null : value.toString();
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and suffix to the builder and returns the text. */
    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A builder holding text followed by separator. */
    public static StringBuilder builderOf(String text, String separator) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(separator);
        return builder;
    }

    /** A map of the two key/value pairs, for analytics events. */
    public static HashMap<String, Object> attributesOf(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** Gives the list a linear layout manager of the given orientation. */
    public static void setLinearLayout(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /** Appends value to the message and logs it under tag. */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        builder.append(value);
        Logger2.debug(tag, builder.toString());
    }
}
