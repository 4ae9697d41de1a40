/*
 * Tracks geofence location registrations by numeric id and by label, plus a list of labels queued
 * for removal. The id map and the label-to-id map are static, while the LongSparseArray and the
 * pending list belong to the single instance created at class load. Several fields are second
 * names for the same objects, so a change made through one is seen through the others.
 */
package app.geofence;

import android.annotation.SuppressLint;
import android.util.LongSparseArray;

import androidx.activity.SoapRequests;
import androidx.activity.LogText;

import app.data.request.LocationPoint;
import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;

public final class RegistrationManager {
    public static final HashMap<String, Long> idsByName = new HashMap<>();
    public final LongSparseArray<LocationPoint> registrationsArray = new LongSparseArray<>();

    @SuppressLint({"UseSparseArrays"})
    public static final HashMap<Long, LocationPoint> registrationsById = new HashMap<>();
    /** Made after the static maps, which its fields name. */
    public static final RegistrationManager instance = new RegistrationManager();

    public final ArrayList<String> pendingNames = new ArrayList<>();

    /** The same registrations by id, as the geofence receiver names them. */
    public static final HashMap<Long, LocationPoint> geofenceCache = registrationsById;
    /** The registered points by id and the ids by label, as the geofence receiver names them. */
    public final LongSparseArray<LocationPoint> registeredIds = registrationsArray;
    public final HashMap<String, Long> registeredNames = idsByName;
    /** The registrations and the queued labels, as the logout cleanup names them. */
    public final LongSparseArray<LocationPoint> registrations = registrationsArray;
    public final ArrayList<String> pendingRegistrations = pendingNames;

    /**
     * Only flagged registrations are stored. For example, adding a flagged id 7 that is absent
     * puts it in both id maps and in the label map. Adding it again with an equal value does
     * nothing. With a different value both id maps are updated, but the label map keeps the first
     * label.
     */
    public final void registerOrUpdate(long id, LocationPoint registration) {
        SoapRequests.appendAndLog(LogText.builderOf("add --> ", id, " : ").append(registration.label).append(" : "), registration.flagged, "a");

        if(registration.flagged) {
            if (registrationsById.size() <= 0 || registrationsById.get(id) == null) {
                final String profileName = LogText.builderOf("mRegistrationList --> ", id, " : ").append(registration.label).append(" : ").append(registration.flagged).toString();
                Logger2.logDebug("a", profileName);

                registrationsArray.put(id, registration);
                registrationsById.put(id, registration);
                idsByName.put(registration.label + "", id);
            } else {
                if (!registrationsById.get(id).equals(registration)) {
                    final String profileName = LogText.builderOf("updateRegistration --> ", id, " : ").append(registration.label).append(" : ").append(registration.flagged).toString();
                    Logger2.logDebug("a", profileName);

                    registrationsArray.put(id, registration);
                    registrationsById.put(id, registration);
                }
            }
        } else {
            // An unflagged registration is never stored; if its id is already known its label is
            // queued, and otherwise the call only logs.
            if(registrationsById.containsKey(id)) {
                pendingNames.add(registration.label);
            }
        }
    }

    /**
     * Returns the id stored for the label, or 0 when none is stored.
     */
    public static long getIdForName(String name) {
        if (idsByName.containsKey(name)) {
            return idsByName.get(name);
        } else {
            return 0;
        }
    }

    public final void removeRegistration(String name) {
        if (registrationsById.size() > 0 && idsByName.containsKey(name)) {
            long id = idsByName.get(name);
            idsByName.remove(name);
            if (registrationsById.get(id) != null) {
                registrationsById.remove(id);
            }

        }
        // The label is queued even when nothing was found to remove, so a call with an unknown
        // label still grows the pending list.
        pendingNames.add(name);
    }
}
