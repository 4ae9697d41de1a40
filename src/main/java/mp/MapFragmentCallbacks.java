package mp;

/** Callbacks of the map fragment. */
public final class MapFragmentCallbacks {
    private MapFragmentCallbacks() {
    }

    /** Tells whether a view is one the map handles. */
    public interface ViewFilter {
        boolean matches(android.view.View view);
    }
}
