package wt;

/** Depth-first search over a graph given by its neighbours. */
public final class DFS {
    private DFS() {
    }

    /** Gives the nodes next to a node. */
    public interface Neighbors {
        Iterable<?> getNeighbors(Object node);
    }
}
