/* Stand-in for Google Play services (maps/location/tasks), a host library not served by Maven Central: only the members the app calls, with plain local behaviour. */
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    /** The locations, oldest first (also under the short name i). */
    public final List<Location> i;
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
        this.i = getLocations();
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations == null ? Collections.<Location>emptyList() : locations;
    }

    public Location getLastLocation() {
        return locations == null || locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
