package app.dispatch4;

/** Precondition checks that throw when a condition does not hold. */
public final class Assertions {
    private Assertions() {
    }

    /** Throws IllegalArgumentException if expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalArgumentException with the message if expression is false. */
    public static void checkArgument(Object errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /** Throws IllegalStateException if expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
