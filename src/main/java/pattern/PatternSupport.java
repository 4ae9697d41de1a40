package pattern;

/** Matching of media formats against a pattern. */
public final class PatternSupport {
    private PatternSupport() {
    }

    /** Gives 1 for a match, 0 for no match and -1 when the check fails. */
    public interface PatternMatcher<T> {
        int matchesPattern(T item);
    }

    /** The check itself could not be made. */
    public static class PatternException extends Exception {
        public PatternException(String message) {
            super(message);
        }
    }
}
