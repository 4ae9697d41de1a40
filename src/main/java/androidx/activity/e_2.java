package androidx.activity;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

import logging.Logger2;

/**
 * Shared helpers the callers reach as e_2: the SOAP request object of an operation, string
 * building, hash combining, logging of a labelled value and a logged new confirmation dialog.
 */
public final class e_2 {

    private e_2() {
    }

    /** One step of a generated hashCode: (hash + hash of value) * multiplier. */
    public static int b(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Logs the message and returns a new confirmation dialog for the caller to fill and show. */
    public static ConfirmationDialogFragment c(String tag, String message) {
        Logger2.debug(tag, message);
        return new ConfirmationDialogFragment();
    }

    public static String d(String text1, Object value1, String text2, Object value2) {
        return text1 + value1 + text2 + value2;
    }

    public static String e(String text, long value) {
        return text + value;
    }

    public static String f(String text1, String text2) {
        return text1 + text2;
    }

    /** Appends value and suffix to the builder and returns the text. */
    public static String g(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder h(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static StringBuilder i(String text1, Object value, String text2) {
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
    public static org.ksoap2.serialization.SoapObject j(String namespace, String methodName,
            org.ksoap2.serialization.SoapSerializationEnvelope envelope) {
        org.ksoap2.serialization.SoapObject request = new org.ksoap2.serialization.SoapObject(namespace, methodName);
        envelope.setOutputSoapObject(request);
        return request;
    }

    /** Logs text followed by a number. */
    public static void k(String text, Object value, String tag) {
        Logger2.debug(tag, text + value);
    }

    /** Logs text followed by a value. */
    public static void l(String text, Object value, String tag) {
        Logger2.debug(tag, text + value);
    }

    /** Appends a flag to the message and logs it under tag. */
    public static void m(StringBuilder builder, Object value, String tag) {
        builder.append(value);
        Logger2.debug(tag, builder.toString());
    }
}
