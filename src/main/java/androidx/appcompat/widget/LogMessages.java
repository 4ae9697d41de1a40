package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import logging.Logger2;

/**
 * Shared helpers: SOAP attribute parsing, string building and formatting, logging of a labelled
 * value and a checked layout inflation.
 */
public final class LogMessages {

    private LogMessages() {
    }

    /**
     * Inflates layoutRes into container (attached or not). The inflater and the inflated view must
     * not be null; the names given are the ones a failure reports.
     */
    public static View inflateChecked(LayoutInflater inflater, String inflaterName, int layoutRes, ViewGroup container,
            boolean attachToRoot, String viewName) {
        if (inflater == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + inflaterName);
        }
        View view = inflater.inflate(layoutRes, container, attachToRoot);
        if (view == null) {
            throw new NullPointerException(viewName + " must not be null");
        }
        return view;
    }

    /** Reads a SOAP attribute value as an Integer. */
    public static Integer toInteger(Object attributeValue) {
        return Integer.valueOf(Integer.parseInt(attributeValue.toString().trim()));
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(String text1, String text2, String text3) {
        return text1 + text2 + text3;
    }

    /** Formats the first count arguments with format (default locale). */
    public static String formatFirst(Object[] args, int count, String format, String expression) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        if (formatted == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return formatted;
    }

    public static StringBuilder builderOf(String text1, Object value, String text2) {
        StringBuilder builder = new StringBuilder();
        builder.append(text1);
        builder.append(value);
        builder.append(text2);
        return builder;
    }

    /** Logs text followed by a number. */
    public static void logNumber(String text, Object value, String tag) {
        Logger2.debug(tag, text + value);
    }

    /** Logs text followed by a value. */
    public static void logValue(String text, Object value, String tag) {
        Logger2.debug(tag, text + value);
    }

    /** Appends value to the message and logs it under tag. */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        builder.append(value);
        Logger2.debug(tag, builder.toString());
    }

    /** Logs a failure: text followed by the error message. */
    public static void logError(String text, Object message, String tag) {
        Logger2.error(tag, text + message);
    }
}
