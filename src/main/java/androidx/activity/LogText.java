package androidx.activity;

import logging.Logger2;

/**
 * Shared helpers: string building, logging of a labelled flag and a null check of a dispatch
 * target.
 */
public final class LogText {

    private LogText() {
    }

    public static StringBuilder builderOf(String text1, Object value, String text2) {
        StringBuilder builder = new StringBuilder();
        builder.append(text1);
        builder.append(value);
        builder.append(text2);
        return builder;
    }

    /** Fails with a NullPointerException when target is null. */
    public static void checkNotNull(Object target) {
        if (target == null) {
            throw new NullPointerException();
        }
    }

    /** Logs text followed by a flag. */
    public static void logFlag(String text, Object value, String tag) {
        Logger2.debug(tag, text + value);
    }
}
