package hk;

/** Callbacks of the map view. */
public final class a_2 {
    private a_2() {
    }

    /** Tells whether a view is one the map handles. */
    public interface b_2 {
        boolean e(android.view.View view);
    }

    /** A map callback that declares no members. */
    public interface e_2 {
    }
}
