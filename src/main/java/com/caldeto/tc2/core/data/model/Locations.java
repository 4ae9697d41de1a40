/*
 * Indexes a list of locations by ID, tracks which one is selected, and keeps a sorted list that
 * callers set separately. The constructor stores each location under its ID and fills in module
 * flags parsed from the location's flag string when none are set yet.
 */
package com.caldeto.tc2.core.data.model;

import android.util.LongSparseArray;

import java.util.ArrayList;

public class Locations {
    private final LongSparseArray<Location> locationList = new LongSparseArray<>();
    private long selectedLocationId;

    /**
     * Not filled by the constructor; stays empty until setSortedLocations is called.
     */
    private ArrayList<Location> sortedLocations = new ArrayList<>();

    public Locations(ArrayList<Location> locations) {
        // The field is still 0 here, so a non-empty list always makes its first entry the selected
        // one.
        if (selectedLocationId == 0 && locations != null && !locations.isEmpty()) {
            selectedLocationId = locations.get(0).getLocationID();
        }

        if (locations != null) {
            for (Location location : locations) {
                // Two locations with the same ID leave only the later one in the map.
                this.locationList.put(location.getLocationID(), location);
                // The reply carries the module flags as a string; the flags are read from it here.
                if (location.getLocationModuleFlags() == null && location.getLocationModuleFlagsString() != null) {
                    // Flags that are already present are kept; parse runs only when they are
                    // missing.
                    location.setLocationModuleFlags(LocationModuleFlags.parse(location.getLocationModuleFlagsString()));
                }
            }
        }
    }

    public Location getLocation(long locationId) {
        return locationList.get(locationId);
    }

    public LongSparseArray<Location> getLocationList() {
        return locationList;
    }

    public long getSelectedLocationId() {
        long selectedId = selectedLocationId;
        // Falls back to the first known location without storing it
        if (selectedId == 0 && locationList != null && locationList.size() > 0) {
            // LongSparseArray keeps its keys in ascending order, so this picks the smallest ID,
            // which need not be the first list entry.
            selectedId = locationList.keyAt(0);
        }
        return selectedId;
    }

    public ArrayList<Location> getSortedLocations() {
        return sortedLocations;
    }

    public void setSelectedLocationId(long selectedLocationId) {
        this.selectedLocationId = selectedLocationId;
    }

    public void setSortedLocations(ArrayList<Location> sortedLocations) {
        this.sortedLocations = sortedLocations;
    }
}
