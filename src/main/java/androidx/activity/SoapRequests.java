package androidx.activity;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

import logging.Logger2;

/**
 * Shared helpers: the SOAP request object of an operation, string building, hash combining,
 * logging of a labelled value and a logged new confirmation dialog.
 */
public final class SoapRequests {

    private SoapRequests() {
    }

    /** One step of a generated hashCode: (hash + hash of value) * multiplier. */
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Logs the message and returns a new confirmation dialog for the caller to fill and show. */
    public static ConfirmationDialogFragment logAndNewDialog(String tag, String message) {
        Logger2.debug(tag, message);
        return new ConfirmationDialogFragment();
    }

    public static String concat(String text1, Object value1, String text2, Object value2) {
        return text1 + value1 + text2 + value2;
    }

    public static String concat(String text, long value) {
        return text + value;
    }

    public static String concat(String text1, String text2) {
        return text1 + text2;
    }

    /** Appends value and suffix to the builder and returns the text. */
    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder builderOf(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static StringBuilder builderOf(String text1, Object value, String text2) {
        StringBuilder builder = new StringBuilder();
        builder.append(text1);
        builder.append(value);
        builder.append(text2);
        return builder;
    }

    /**
     * Makes the request object of a SOAP operation (namespace and method name) and sets it as the
     * envelope's outgoing body.
     */
    public static org.ksoap2.serialization.SoapObject newRequest(String namespace, String methodName,
            org.ksoap2.serialization.SoapSerializationEnvelope envelope) {
        org.ksoap2.serialization.SoapObject request = new org.ksoap2.serialization.SoapObject(namespace, methodName);
        envelope.setOutputSoapObject(request);
        return request;
    }

    /** Logs text followed by a number. */
    public static void logNumber(String text, Object value, String tag) {
        Logger2.debug(tag, text + value);
    }

    /** Logs text followed by a value. */
    public static void logValue(String text, Object value, String tag) {
        Logger2.debug(tag, text + value);
    }

    /** Appends a flag to the message and logs it under tag. */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        builder.append(value);
        Logger2.debug(tag, builder.toString());
    }
}
