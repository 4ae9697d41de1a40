package com.caldeto.tc2.core.utils;

/** Checks of what the user typed into the set-up forms (Wi-Fi passwords ...). */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /** True when nothing was typed: the text is null or has no characters. */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
