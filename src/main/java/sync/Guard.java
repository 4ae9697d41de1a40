package sync;

/** Holder of the guarded-block type: work that runs under a lock and returns a value. */
public final class Guard {
    private Guard() {
    }

    public interface GuardedBlock {
        Object execute();
    }
}
