package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

import logging.Logger2;

/**
 * Shared helpers: adding a SOAP request parameter, item view inflation, hash combining, string
 * building and logging.
 */
public final class SoapParameters {

    private SoapParameters() {
    }

    /** One step of a generated hashCode: (hash + hash of value) * multiplier. */
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Inflates an item layout with the parent's context into root. */
    public static View inflateItem(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(String text1, String text2, String text3) {
        return text1 + text2 + text3;
    }

    public static StringBuilder builderOf(String text1, Object value1, String text2, Object value2, String text3) {
        StringBuilder builder = new StringBuilder();
        builder.append(text1);
        builder.append(value1);
        builder.append(text2);
        builder.append(value2);
        builder.append(text3);
        return builder;
    }

    /** Adds the parameter to the request and returns a new, empty one for the next parameter. */
    public static PropertyInfo addParameter(SoapObject request, PropertyInfo property) {
        request.addProperty(property);
        return new PropertyInfo();
    }

    /** Logs a failure: text followed by the error text. */
    public static void logError(String text, Object error, String tag) {
        Logger2.error(tag, text + error);
    }

    /** Logs a failure: text followed by the exception. */
    public static void logException(String text, Object exception, String tag) {
        Logger2.error(tag, text + exception);
    }
}
