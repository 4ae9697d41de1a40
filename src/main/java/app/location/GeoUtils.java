/*
 * Map and location helpers: the straight-line distance between two points through
 * Location.distanceTo, points offset from a start point by meters and a bearing, a one-line
 * address string, a meters-per-pixel scale and a zoom level from a distance. getPointOnCircle and
 * getMetersPerPixel build on the two offset methods. shouldShowGeofenceAlert combines session,
 * preference, location-service and permission checks. The static addresses list is shared state
 * that GeocodeOrServiceTask fills.
 */
package app.location;

import android.content.Context;
import android.graphics.Point;
import android.location.Address;
import android.location.Location;
import android.os.Build;

import androidx.biometric.SoapValues;

import logging.Logger2;
import com.google.android.gms.maps.Projection;
import session.SessionManager;

import com.caldeto.tc2.core.utils.PermissionUtils;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;
import java.util.List;

public final class GeoUtils {

    /**
     * Shared across threads. It is written and read by GeocodeOrServiceTask.
     */
    public static List<Address> addresses;

    /**
     * Calculates the distance between two LatLng points in meters
     *
     * @param startPoint First geographic coordinate point
     * @param outerMarker Second geographic coordinate point
     * @return Distance between the two points in meters, or -1 if either point is null
     */
    public static Float distanceBetween(LatLng startPoint, LatLng outerMarker) {
        float result;

        if (startPoint == null || outerMarker == null) {
            Logger2.error("g9.c", "startPoint or OuterMarker LatLng instance is null. Returning 0");
            result = -1.0F;
        } else {
            Location end;

            Location start = new Location("start");
            start.setLatitude(startPoint.latitude);
            start.setLongitude(startPoint.longitude);

            end = new Location("end");
            end.setLatitude(outerMarker.latitude);
            end.setLongitude(outerMarker.longitude);
            result = start.distanceTo(end);
        }

        return result;
    }

    /**
     * Works on a flat approximation of a sphere with the bearing in radians from north, so its
     * cosine shifts latitude and its sine shifts longitude. Example: 6378.1 m is 0.001 rad, about
     * 0.0573 degrees, so a bearing of 0 raises latitude by that much.
     */
    public static LatLng offsetPoint(LatLng startPoint, float meters, double bearingRadian) {
        String msg = "calculateMovingPointOnCircle";
        Logger2.debug("g9.c", msg);
        if (startPoint == null) {
            Logger2.error("g9.c", "startPoint is Null.");
            return null;
        } else {

            double lat1 = startPoint.latitude * 3.141592653589793 / 180.0;
            double lon1 = startPoint.longitude * 3.141592653589793 / 180.0;
            // Angular distance on a sphere with a radius of 6378.1 km.
            double angularDistance = meters / 6.3781E06;
            double lat2 = Math.cos(bearingRadian) * angularDistance + lat1;
            // Longitude degrees shrink with latitude, so the step is divided by cos(lat1): at 60
            // degrees the same distance gives twice the longitude change, and near the poles the
            // divisor nears zero.
            double lon2 = Math.sin(bearingRadian) * angularDistance / Math.cos(lat1) + lon1;

            LatLng point = new LatLng(lat2 * 180.0 / 3.141592653589793, lon2 * 180.0 / 3.141592653589793);
            return point;
        }
    }

    /** The point at [meters] from the start point in the given bearing, on the geofence circle. */
    public static LatLng getPointOnCircle(LatLng startPoint, Float meters, Double bearingRadian) {
        // Both boxed arguments are unboxed, so neither may be null.
        return offsetPoint(startPoint, meters, bearingRadian);
    }

    /**
     * Uses a fixed bearing of 90 degrees, where the cosine is about zero, so latitude stays put
     * and the whole distance becomes a longitude change; startPoint must not be null.
     */
    public static LatLng offsetNorth(LatLng startPoint, float meters) {

        double lat1 = startPoint.latitude * 3.141592653589793 / 180.0;
        double lon1 = startPoint.longitude * 3.141592653589793 / 180.0;
        double bearing = Math.toRadians(90.0D);
        double angularDistance = meters / 6.3781E06;
        double lat2 = Math.cos(bearing) * angularDistance + lat1;

        double lon2 = Math.sin(bearing) * angularDistance / Math.cos(lat1) + lon1;

        LatLng point = new LatLng(lat2 * 180.0 / 3.141592653589793, lon2 * 180.0 / 3.141592653589793);
        return point;
    }

    /**
     * Formats an Address object into a comma-separated string of non-null lines and fields.
     *
     * @param address Address instance to format
     * @return Formatted address string with fields separated by commas, or null if address is null
     */
    public static String formatAddress(Address address) {
        String result = null;

        if (address != null) {
            if (address.getAddressLine(0) != null && address.getAddressLine(0).length() > 0) {
                result = address.getAddressLine(0);
            }
            if (address.getAddressLine(1) != null && address.getAddressLine(1).length() > 0) {
                result = SoapValues.builderOf(result, ",").append(address.getAddressLine(1)).toString();
            }
            if (address.getLocality() != null && address.getLocality().length() > 0) {
                result = SoapValues.builderOf(result, ",").append(address.getLocality()).toString();
            }
            if (address.getCountryName() != null && address.getCountryName().length() > 0) {
                result = SoapValues.builderOf(result, ",").append(address.getCountryName()).toString();
            }
        }

        return result;
    }

    public static float getMetersPerPixel(LatLng startPoint, Projection projection) {
        String msg = "getConversionFactor";
        Logger2.debug("g9.c", msg);
        // The 10 km offset point differs only in longitude, so the x distance between the two
        // screen positions measures it. Example: 10000 m spanning 500 pixels gives 20 meters per
        // pixel.
        LatLng endPoint = offsetNorth(startPoint, 10000.0F);

        Location start = new Location("start");
        start.setLatitude(startPoint.latitude);
        start.setLongitude(startPoint.longitude);

        Location end = new Location("end");
        end.setLatitude(endPoint.latitude);
        end.setLongitude(endPoint.longitude);

        // The real distance is measured with distanceTo rather than taken as 10000.
        Float distance = start.distanceTo(end);

        Point startPixel = projection.toScreenLocation(startPoint);
        Point endPixel = projection.toScreenLocation(endPoint);
        int pixels = endPixel.x - startPixel.x;
        double metersPerPixel = (double) distance.floatValue() / pixels;
        return (float) metersPerPixel;
    }

    /**
     * Returns a String array of required locations permissions.
     */
    public static String[] getLocationPermissions() {
        String[] permissions;
        String finePermission;
        // From Android 10 (API 29) background location is a separate permission, so it is
        // requested as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            finePermission = "android.permission.ACCESS_FINE_LOCATION";
            permissions = new String[]{finePermission, "android.permission.ACCESS_BACKGROUND_LOCATION"};
        } else {
            finePermission = "android.permission.ACCESS_FINE_LOCATION";
            permissions = new String[]{finePermission};
        }

        return permissions;
    }

    /**
     * Each doubling of distance past 300 m lowers the zoom by one from 16, truncated toward zero:
     * 1200 m gives 16 - log2(4) = 14, and 150 m gives 17.
     */
    public static int getZoomLevel(float distance) {
        double value = (double) distance;
        int defaultZoom = 16;
        int zoom = defaultZoom;
        BigDecimal decimal = BigDecimal.valueOf(value);
        // A zero distance keeps the default of 16, because the log of zero is negative infinity.
        if (decimal.compareTo(BigDecimal.ZERO) != 0) {
            value /= 300.0D;
            double logValue = Math.log(value);
            double logTwo = Math.log(2.0D);
            zoom = (int) (defaultZoom - logValue / logTwo);
        }

        // Results at or below 2 become 2, so very large distances still give a usable zoom.
        if (zoom <= 2) {
            return 2;
        } else {
            return zoom;
        }
    }

    public static boolean shouldShowGeofenceAlert(Context context) {
        // && binds before ||, so after the feature and shown-flag checks this needs either
        // location services off, or the permission question already determined with the listed
        // permissions not held.
        return SessionManager.isGeofenceEnabled()
                && !PreferenceHelper.getBoolean(context, "shown_geofence_location_alert")
                && (!LocationUtils.isLocationEnabled(context)
                || PreferenceHelper.getBoolean(context, "location_permission_determined")
                && !PermissionUtils.hasPermissions(context, getLocationPermissions()));
    }

    /** True when the device's location services are off. */
    public static boolean isLocationServiceDisabled(Context context) {
        return !LocationUtils.isLocationEnabled(context);
    }
}
