/*
 * Serializable map point with a label, coordinates, a radius and flags. Two points are equal when
 * their labels match ignoring case and latitude, longitude and radius match exactly; flagged,
 * geofenceId and enabled are not compared.
 */
package app.data.request;

import java.io.Serializable;

public final class LocationPoint implements Serializable {

    public boolean flagged;

    public double latitude;

    public String label;

    public double longitude;

    public float radius;

    /** The id under which the geofence is registered on the device. */
    public String geofenceId;

    /** Whether the registered geofence is active. */
    public boolean enabled;

    public final boolean equals(Object obj) {
        boolean z;
        // Only an object of exactly this class can be equal; subclasses and null give false.
        if (obj != null && obj.getClass() == LocationPoint.class) {
            if (obj == this) {
                return true;
            }
            LocationPoint locationPoint = (LocationPoint) obj;
            // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as different
            // from -0.0, which == would not.
            if (label.equalsIgnoreCase(locationPoint.label) && Double.compare(latitude, locationPoint.latitude) == 0 && Double.compare(longitude, locationPoint.longitude) == 0 && Float.compare(radius, locationPoint.radius) == 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
        return false;
    }

    public final int hashCode() {
        int h = 0;
        if (label != null) {
            for (int i = 0; i < label.length(); ) {
                int cp = label.codePointAt(i);
                // Each code point is upper-cased and then lower-cased, the same folding
                // equalsIgnoreCase uses, so "Home" and "HOME" give the same hash.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
                i += Character.charCount(cp);
            }
        }
        long lat = Double.doubleToLongBits(latitude);
        // Coordinates and radius are hashed by bit pattern, which agrees with the Double.compare
        // and Float.compare checks in equals.
        h = 31 * h + (int) (lat ^ (lat >>> 32));
        long lon = Double.doubleToLongBits(longitude);
        h = 31 * h + (int) (lon ^ (lon >>> 32));
        h = 31 * h + Float.floatToIntBits(radius);
        return h;
    }
}
