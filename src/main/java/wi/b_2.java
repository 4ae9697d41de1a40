package wi;

/** Runs work under the event store's guard. */
public final class b_2 {
    private b_2() {
    }

    /** Work run while the guard is held; returns its result. */
    public interface a_2 {
        Object execute();
    }
}
