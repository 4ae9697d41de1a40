package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * <p>Comprises of details for zone bypass status</p>
 */
public class ZoneBypassStatus {

    /**
     * No accessors are declared; values come only from these serialized keys.
     */
    @SerializedName("ZoneID")
    private int zoneId;

    @SerializedName("ZoneStatus")
    private int zoneStatus;
}
