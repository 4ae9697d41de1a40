/*
 * Location and geofence helpers that work on static state in SessionManager, PreferenceHelper and
 * RegistrationManager. registerGeofences is the main flow. It empties RegistrationManager's
 * registrationsArray and pendingNames and lets removeStaleGeofences drop registrations for saved
 * locations the session no longer lists. It then copies every saved location from preferences into
 * registrationsArray and hands over to GeofenceRegisterService. The other methods are independent
 * checks and lookups for Play services, the last known location, stored location ids, region,
 * location service and permission.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.LongSparseArray;

import androidx.activity.SoapRequests;
import androidx.biometric.SoapValues;
import androidx.fragment.app.FragmentActivity;

import app.data.request.LocationPoint;
import app.geofence.RegistrationManager;
import logging.Logger2;
import app.playservices.PlayServicesAvailability;
import app.playservices.PlayServicesUtil;
import session.SessionManager;

import com.caldeto.tc2.core.utils.PermissionUtils;
import com.caldeto.tc2.core.utils.PreferenceHelper;

import geofence.GeofenceRegisterService;

public final class LocationUtils {

    public static final int DEFAULT_VALUE = 0;

    private static final LocationUtils INSTANCE = new LocationUtils();

    /** The one instance; every member is static, so callers use it only to have the class ready. */
    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Compares saved locations against the session's list by key; the whole pass is skipped when
     * the session has no list.
     */
    public static void removeStaleGeofences(Context context) {
        LongSparseArray<LocationPoint> storedLocations = PreferenceHelper.getSavedLocations(context);

        int savedLocationsSize = storedLocations.size();
        // Computed once before the loop from registrationsById, while the removals below act on
        // registrationsArray.
        boolean registrationsArrayEmpty =
                (RegistrationManager.registrationsById == null
                        || RegistrationManager.registrationsById.size() <= 0);

        if (SessionManager.getLocations() != null) {
            for (int i = 0; i < savedLocationsSize; i++) {

                // When the key is still in the session, a matching entry in registrationsArray is
                // removed only when its stored value equals the saved one; when reached from
                // registerGeofences, that array was just cleared.
                if (SessionManager.getLocations().indexOfKey(storedLocations.keyAt(i)) >= 0) {
                    long key = storedLocations.keyAt(i);
                    if (!registrationsArrayEmpty && RegistrationManager.registrationsById.get(key) != null) {
                        RegistrationManager manager = RegistrationManager.instance;
                        Long locationId = key;
                        LocationPoint location = storedLocations.get(key);
                        Logger2.debug("a", "... deleteValueToRegister ... locId = " + locationId);
                        LongSparseArray<LocationPoint> registrations = manager.registrationsArray;
                        if (registrations.size() > 0 && registrations.indexOfKey(locationId) >= 0
                                && registrations.get(locationId.longValue()).equals(location)) {
                            registrations.remove(locationId);
                            Logger2.debug("a", "... deleteValueToRegister ... remove success = " + locationId);
                        }
                    }
                } else {
                    // When the key is gone from the session, the registration is removed by the
                    // saved location's label, so that saved value must be non-null.
                    LocationPoint locationToRemove = storedLocations.get(storedLocations.keyAt(i));
                    RegistrationManager.instance.removeRegistration(locationToRemove.label);
                }
            }
        }
    }

    /**
     * Method to check if Google Play Service is available
     */
    public static boolean isPlayServicesAvailable(Context context) {
        int versionCode = PlayServicesAvailability.versionCode;
        // Checks Play services against minimum version 12451000; any nonzero code is a failure.
        int err = PlayServicesUtil.checkAvailability(12451000, context);
        if (err != 0) {
            // Codes 1, 2, 3 and 9 only change the log text; every failure returns false.
            boolean userRecoverable = (err == 1 || err == 2 || err == 3 || err == 9);

            String msg =
                    (userRecoverable) ?
                            "Application -- GooglePlayServicesUtil isUserRecoverableError." :
                            "Application -- This device is not supported.";
            Logger2.debug("", msg);

            return false;
        }
        return true;
    }

    /**
     * Returns the last (cached) location from one of the location providers
     */
    public static Location getLastKnownLocation(FragmentActivity activity) {
        // Acquire a reference to the system Location Manager
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        Location location = null;
        try {
            // Tries the GPS, network and passive providers in that order and keeps the first
            // cached fix; the result is null when none has one.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
        } catch (SecurityException se) {
            // A SecurityException is logged, and the method returns the location found before it,
            // or null if the first lookup threw.
            String msg = "Security Exception";
            Logger2.warn("g9.d", msg);
        }

        return location;
    }

    /**
     * Fills locationIds with the integer stored in preferences under each location key written as
     * a decimal string, so key 42 reads "42"; entries with the same key are replaced, and a null
     * locations leaves the map unchanged.
     */
    public static void loadLocationIds(LongSparseArray<com.caldeto.tc2.core.data.model.Location> locations,
                                       LongSparseArray<Integer> locationIds, Context context) {

        if (locations != null) {
            for (int i = 0; i < locations.size(); i++) {
                Long key = locations.keyAt(i);
                Integer oldId = PreferenceHelper.getInteger(context, key + "");

                locationIds.put(key, oldId);
            }
        }
    }

    /** The location selected in the session (null when none is). */
    public static com.caldeto.tc2.core.data.model.Location getSelectedLocation() {
        return session.SessionManager.getSelectedLocation();
    }

    public static boolean isEmeaRegion() {
        // True only when the current location exists, has module flags and those flags mark it
        // EMEA; any missing link gives false.
        return SessionManager.getCurrentLocation() != null && SessionManager.getCurrentLocation().getLocationModuleFlags() != null
                && SessionManager.getCurrentLocation().getLocationModuleFlags().isEMEALocation();
    }

    /**
     * Checks whether the location service is enabled or not
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {
            Logger2.debug("", "isLocationEnabled --" + locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
            // Only the GPS provider counts, so a device with network location alone reports
            // disabled.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            Logger2.error("g9.d", "LocationManager instance is null. Returning false.");
            return false;
        }
    }

    /**
     * Checks whether the location permission is granted or not
     */
    public static boolean hasLocationPermission(Context context) {
        // Checks only fine location; the background permission from
        // GeoUtils.getLocationPermissions is not included.
        String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        SoapRequests.appendAndLog(new StringBuilder("isLocationPermissionGranted :  "), PermissionUtils.hasPermissions(context, permissions), "g9.d");
        return PermissionUtils.hasPermissions(context, permissions);
    }

    public static void registerGeofences(Context context) {
        String msg = "... registerGeofence ...";
        Logger2.debug("g9.d", msg);

        // Both collections are emptied first, so the array is rebuilt from preferences on every
        // call.
        RegistrationManager.instance.registrationsArray.clear();
        RegistrationManager.instance.pendingNames.clear();

        removeStaleGeofences(context);

        LongSparseArray<LocationPoint> savedLocations = PreferenceHelper.getSavedLocations(context);

        if (savedLocations.size() != 0) {

            StringBuilder builder = new StringBuilder("setValuesToRegisterFromSharedPreference =  ");
            msg = builder.append(savedLocations.size()).toString();
            Logger2.debug("a", msg);
            for (int i = 0; i < savedLocations.size(); i++) {
                // Each entry is logged as key, latitude, longitude, radius, label and flag, with
                // "null" for a missing label or value.
                builder = new StringBuilder("geo ").append(savedLocations.keyAt(i)).append(" = ");

                String details;
                if (savedLocations.valueAt(i) != null) {

                    StringBuilder values = (new StringBuilder()).append(savedLocations.valueAt(i).latitude).append(" = ").append(savedLocations.valueAt(i).longitude).append(" = ").append(savedLocations.valueAt(i).radius).append(" = ");

                    if (savedLocations.valueAt(i).label != null) {
                        details = savedLocations.valueAt(i).label;
                    } else {
                        details = "null";
                    }

                    details = values.append(details).append(" = ").append(savedLocations.valueAt(i).flagged).toString();
                } else {
                    details = "null";
                }

                SoapValues.appendAndLog(builder, details, "a");
                LongSparseArray<LocationPoint> registrations = RegistrationManager.instance.registrationsArray;

                // A null saved value is still put into the array under its key.
                registrations.put(savedLocations.keyAt(i), savedLocations.valueAt(i));
            }
        }

        // The service is given the context and asked to register before configureGeofence runs, in
        // that order.
        GeofenceRegisterService service = GeofenceRegisterService.INSTANCE;
        service.setContextAndRegister(context);
        service.configureGeofence();
    }

}
