package wi;

/** Runs work under the event store's guard. */
public final class SynchronizationGuard {
    private SynchronizationGuard() {
    }

    /** Work run while the guard is held; returns its result. */
    public interface CriticalSection {
        Object execute();
    }
}
