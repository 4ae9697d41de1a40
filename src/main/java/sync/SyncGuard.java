package sync;

/** Runs work while holding the store's lock, so that only one piece of work runs at a time. */
public interface SyncGuard {
    <T> T runCriticalSection(Block<T> block);

    /** Work run under the guard; returns its result. */
    interface Block<T> {
        T execute();
    }
}
