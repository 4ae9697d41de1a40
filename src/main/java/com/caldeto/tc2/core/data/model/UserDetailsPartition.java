/*
 * Holds the device details list that Gson reads from the deviceDetailsList key of a reply.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserDetailsPartition {

    public ArrayList<DeviceDetailsList> getDeviceDetailsList() {
        return deviceDetailsList;
    }

    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("deviceDetailsList")
    private ArrayList<DeviceDetailsList> deviceDetailsList;

}
