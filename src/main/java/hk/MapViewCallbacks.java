package hk;

/** Callbacks of the map view. */
public final class MapViewCallbacks {
    private MapViewCallbacks() {
    }

    /** Tells whether a view is one the map handles. */
    public interface ViewFilter {
        boolean matches(android.view.View view);
    }

    /** A map callback that declares no members. */
    public interface MapCallback {
    }
}
