package wt;

/** Depth-first search over a graph given by its neighbours. */
public final class a_2 {
    private a_2() {
    }

    /** Gives the nodes next to a node. */
    public interface c_2 {
        Iterable<?> b(Object node);
    }
}
