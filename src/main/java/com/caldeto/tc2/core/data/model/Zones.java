/*
 * Gson fills this list with zone info entries from the "Zones" array. The getter returns the live
 * list, so changes made by a caller alter this response; it returns null if the key was absent.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;

import app.common.ApiResponse;

import java.util.ArrayList;

/**
 * <p>Comprises of ArrayList containing zone info details</p>
 */
public class Zones extends ApiResponse {
    @SerializedName("Zones")
    private ArrayList<ZoneInfo> zoneList;

    public ArrayList<ZoneInfo> getZoneList() {
        return zoneList;
    }

}
