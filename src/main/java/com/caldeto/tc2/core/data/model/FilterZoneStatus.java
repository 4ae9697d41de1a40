package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import app.common.ApiResponse;

/**
 * Model class for the filtered zone status response
 */
public class FilterZoneStatus extends ApiResponse {

    /**
     * There is no setter, so getZones returns null until this field is filled.
     */
    @SerializedName("ZoneStatus")
    private Zones zones;

    public Zones getZones() {
        return zones;
    }
}
