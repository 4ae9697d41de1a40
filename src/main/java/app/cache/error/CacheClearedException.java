package app.cache.error;

/**
 * Thrown when the cache was cleared unexpectedly.
 */
public final class CacheClearedException extends Exception {

    public CacheClearedException() {
        // Fixed message; no constructor takes a cause or custom text, so callers cannot add
        // detail.
        super("Cache has bee cleared unexpectedly");
    }
}
