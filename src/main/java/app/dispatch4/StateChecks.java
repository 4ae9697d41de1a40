/*
 * Throws IllegalStateException, with no message, when the condition is false; otherwise it
 * returns.
 */
package app.dispatch4;

/** Precondition checks. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
