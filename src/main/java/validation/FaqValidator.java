package validation;

/**
 * String checks of the in-app help code: empty text and FAQ or section ids.
 */
public final class FaqValidator {

    private FaqValidator() {
    }

    /** Null, empty or only whitespace. */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /** A usable value: not empty. */
    public static boolean isValid(String value) {
        return !isEmpty(value);
    }

    /** A FAQ id that cannot be shown: empty. */
    public static boolean isInvalid(String value) {
        return isEmpty(value);
    }
}
