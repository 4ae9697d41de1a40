package com.caldeto.tc2.core.data.model;

import an.c_2;

import java.util.ArrayList;

public class UserDetailsPartition {

    /**
     * Returns the stored list itself, or null if it was never populated.
     */
    public ArrayList<DeviceDetailsList> getDeviceDetailsList() {
        return deviceDetailsList;
    }

    @c_2("deviceDetailsList")
    private ArrayList<DeviceDetailsList> deviceDetailsList;

}
