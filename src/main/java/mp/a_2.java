package mp;

/** Callbacks of the map fragment. */
public final class a_2 {
    private a_2() {
    }

    /** Tells whether a view is one the map handles. */
    public interface b_2 {
        boolean e(android.view.View view);
    }
}
