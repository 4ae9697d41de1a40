package request;

/**
 * Where a screen's request stands: sent, answered, or failed.
 */
public enum RequestState {
    STARTED,
    COMPLETED,
    FAILED
}
