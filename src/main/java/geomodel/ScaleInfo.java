package geomodel;

/**
 * What the map scale bar shows: the camera zoom and the latitude of the map centre, from which
 * the ground distance of one screen pixel follows.
 */
public class ScaleInfo {
    /** Earth's circumference at the equator, in metres. */
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    public float zoom;
    public double latitude;

    /** Metres on the ground per pixel of a 256 px tile at this zoom and latitude. */
    public double metersPerPixel(float density) {
        double tilePixels = 256.0 * Math.pow(2.0, zoom) * Math.max(density, 1f);
        return EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude)) / tilePixels;
    }
}
