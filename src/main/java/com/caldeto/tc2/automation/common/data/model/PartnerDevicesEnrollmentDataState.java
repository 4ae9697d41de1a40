/*
 * Keeps the location data gathered during partner device enrollment in one process-wide instance,
 * which getInstance creates on first use. Screens read and write that same object until
 * clearEnrollmentState drops it. After that, getInstance starts a fresh, empty instance.
 */
package com.caldeto.tc2.automation.common.data.model;

import java.util.ArrayList;

public class PartnerDevicesEnrollmentDataState {

    private static PartnerDevicesEnrollmentDataState partnerDevicesEnrollmentDataState;
    private DeviceLocationInfo mDeviceLocation;
    /**
     * Both list getters and setPartnerDeviceLocationInfoList use this one field. Likewise,
     * getDeviceLocation and getLocation both return mDeviceLocation.
     */
    private ArrayList<DeviceLocationInfo> mDeviceLocationInfoList;
    /**
     * Set on its own, apart from mDeviceLocation, so it is not kept in step with that location's
     * id.
     */
    private String mDeviceLocationId;
    private int totalDeviceAdded;
    /**
     * Boxed, so it stays null until setSetupStartTime is called.
     */
    private Long mSetupStartTime;

    private PartnerDevicesEnrollmentDataState() {
    }

    /**
     * Clears only the static reference, so any caller still holding the old instance keeps its
     * data.
     */
    public static void clearEnrollmentState() {
        if (partnerDevicesEnrollmentDataState != null)
            partnerDevicesEnrollmentDataState = null;
    }

    public static PartnerDevicesEnrollmentDataState getInstance() {
        if (partnerDevicesEnrollmentDataState == null)
            partnerDevicesEnrollmentDataState = new PartnerDevicesEnrollmentDataState();
        return partnerDevicesEnrollmentDataState;
    }

    public DeviceLocationInfo getDeviceLocation() {
        return mDeviceLocation;
    }

    public String getSelectedLocationId() {
        return mDeviceLocationId;
    }

    public Long getSetupStartTime() {
        return mSetupStartTime;
    }

    public ArrayList<DeviceLocationInfo> getThermostatLocationInfoList() {
        return mDeviceLocationInfoList;
    }

    /** The list and location under the property names the lock sign-in step (AlteTecFragment) sets them by. */
    public ArrayList<DeviceLocationInfo> getPartnerDeviceLocationInfoList() {
        return mDeviceLocationInfoList;
    }

    public DeviceLocationInfo getLocation() {
        return mDeviceLocation;
    }

    public int getTotalDeviceAdded() {
        return totalDeviceAdded;
    }

    public void setLocation(DeviceLocationInfo aLocation) {
        mDeviceLocation = aLocation;
    }

    public void setPartnerDeviceLocationInfoList(ArrayList<DeviceLocationInfo> aLocationList) {
        mDeviceLocationInfoList = aLocationList;
    }

    public void setSelectedLocationId(String aLocationId) {
        mDeviceLocationId = aLocationId;
    }

    public void setSetupStartTime(Long aTime) {
        mSetupStartTime = aTime;
    }

    public void setTotalDeviceAdded(int totalDeviceAdded) {
        this.totalDeviceAdded = totalDeviceAdded;
    }
}
