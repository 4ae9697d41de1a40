/*
 * Gson fills the list from the "Zones" array, alongside the inherited ApiResponse fields. The
 * getter returns that same list, or null when the key was absent.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import app.common.ApiResponse;

import java.util.ArrayList;

/**
 * <p>Comprises of ArrayList containing zone bypass status details</p>
 */
public class ZoneBypassStatusList extends ApiResponse {
    @SerializedName("Zones")
    private ArrayList<ZoneBypassStatus> zoneBypassStatuses;

    public ArrayList<ZoneBypassStatus> getZoneBypassStatuses() {
        return zoneBypassStatuses;
    }
}
