package location;

/**
 * The name some screens use for the location request handler; it hands out the same
 * {@link LocationManager}.
 */
public final class LocationManager2 {
    private LocationManager2() {
    }

    public static LocationManager getInstance() {
        return LocationManager.getInstance();
    }
}
