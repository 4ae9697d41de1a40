package executors;

/** Told when the value of a deferred provider becomes available. */
public interface DeferredCallback {
    void handle(inject.ValueProvider provider);
}
