/*
 * Holds one device's configuration, loaded by Gson from either switch or lock JSON, and parcels it
 * as one long followed by two ints.
 */
package com.caldeto.tc2.automation.common.data.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceConfiguration implements Parcelable {
    public static final Creator<DeviceConfiguration> CREATOR = new Creator<DeviceConfiguration>() {
        @Override
        public DeviceConfiguration createFromParcel(Parcel source) {
            return new DeviceConfiguration(source);
        }

        @Override
        public DeviceConfiguration[] newArray(int size) {
            return new DeviceConfiguration[size];
        }
    };
    /**
     * The alternate keys map a lock's LockID and LockConfigState onto the same fields as a
     * switch's SwitchID and SwitchConfigState.
     */
    @SerializedName(value = "SwitchID", alternate = "LockID")
    private long mDeviceID;
    @SerializedName(value = "SwitchConfigState", alternate = "LockConfigState")
    private int mConfigState;
    @SerializedName("IsWHEnabled")
    private int mIsWHEnabled;


    /**
     * Read order must match writeToParcel: device id, then config state, then mIsWHEnabled.
     */
    public DeviceConfiguration(Parcel aParcel) {
        mDeviceID = aParcel.readLong();
        mConfigState = aParcel.readInt();
        mIsWHEnabled = aParcel.readInt();
    }

    /**
     * Used by Gson and by callers that build a configuration by hand. All fields start at 0.
     */
    public DeviceConfiguration() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getConfigState() {
        return mConfigState;
    }

    public long getDeviceID() {
        return mDeviceID;
    }

    public void setConfigState(int aState) {
        mConfigState = aState;
    }

    public void setDeviceID(long aDevId) {
        mDeviceID = aDevId;
    }

    /**
     * Leaves mIsWHEnabled out of the text.
     */
    @Override
    public String toString() {
        return "DeviceConfiguration{mDeviceID='" + mDeviceID + '\'' + ", mConfigState='" + mConfigState + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel aParcel, int flags) {
        aParcel.writeLong(mDeviceID);
        aParcel.writeInt(mConfigState);
        aParcel.writeInt(mIsWHEnabled);
    }
}
