/*
 * Groups the devices found at one location with that location's name and id. It parcels the group
 * so it can be passed between screens. Each Devices entry in the list is written and read through
 * the Devices CREATOR.
 */
package com.caldeto.tc2.automation.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DeviceLocationInfo implements Parcelable {
    public static final Creator<DeviceLocationInfo> CREATOR = new Creator<DeviceLocationInfo>() {
        @Override
        public DeviceLocationInfo createFromParcel(Parcel source) {
            return new DeviceLocationInfo(source);
        }

        @Override
        public DeviceLocationInfo[] newArray(int size) {
            return new DeviceLocationInfo[size];
        }
    };
    private String mLocationName;
    private ArrayList<Devices> mDevices;
    private String mLocationID;

    /**
     * Reads the name, then the device list, then the id, matching writeToParcel. A list written as
     * null comes back as null, not as an empty list.
     */
    public DeviceLocationInfo(Parcel aParcel) {
        mLocationName = aParcel.readString();
        mDevices = aParcel.createTypedArrayList(Devices.CREATOR);
        mLocationID = aParcel.readString();
    }

    public DeviceLocationInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up here.
     */
    public ArrayList<Devices> getDevices() {
        return mDevices;
    }

    public String getLocationID() {
        return mLocationID;
    }

    public String getLocationName() {
        return mLocationName;
    }

    /**
     * Stores the given list itself rather than a copy.
     */
    public void setDevices(ArrayList<Devices> devices) {
        mDevices = devices;
    }

    public void setLocationID(String aLocationID) {
        mLocationID = aLocationID;
    }

    public void setLocationName(String aLocationName) {
        mLocationName = aLocationName;
    }

    @Override
    public String toString() {
        return "DeviceLocationInfo{" + "mLocationName='" + mLocationName + '\'' + ", mDevices=" + mDevices + ", mLocationID='" + mLocationID + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel aParcel, int flags) {
        aParcel.writeString(mLocationName);
        aParcel.writeTypedList(mDevices);
        aParcel.writeString(mLocationID);
    }
}
