/*
 * Describes one lock, filled from JSON by Gson and passed between components as a Parcelable:
 * name, state, id, battery state, status, device type and device status. Several fields accept the
 * JSON key in two capitalisations through SerializedName alternates. The parcel form writes and
 * reads the seven fields in one fixed order.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class AutomationLockInfo implements Parcelable {

    /**
     * Gson accepts either key; if both appear in one object, the last one processed wins.
     */
    @SerializedName(value = "lockName", alternate = {"LockName"})
    private String lockName;

    @SerializedName(value = "lockState", alternate = {"LockState"})
    private int lockState;

    @SerializedName(value = "lockID", alternate = {"LockID"})
    private long lockID;

    @SerializedName("batteryState")
    private int batteryState;

    /**
     * The field lockStatus is filled from the JSON key deviceStatusID, not from a key named
     * lockStatus, and is separate from deviceStatus below.
     */
    @SerializedName("deviceStatusID")
    private int lockStatus;

    @SerializedName(value = "deviceTypeID", alternate = {"DeviceType"})
    private int deviceType;

    /**
     * Here the capitalised key is primary and the lowercase one is the fallback, the reverse of
     * the other dual-key fields.
     */
    @SerializedName(value = "DeviceStatus", alternate = {"deviceStatus"})
    private int deviceStatus;

    public AutomationLockInfo() {
    }

    public void setLockName(String value) {
        this.lockName = value;
    }

    public void setLockState(int value) {
        this.lockState = value;
    }

    public void setLockID(long value) {
        this.lockID = value;
    }

    public void setBatteryState(int value) {
        this.batteryState = value;
    }

    public void setLockStatus(int value) {
        this.lockStatus = value;
    }

    public void setDeviceType(int value) {
        this.deviceType = value;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getLockName() {
        return lockName;
    }

    public int getLockState() {
        return lockState;
    }

    public long getLockID() {
        return lockID;
    }

    public int getBatteryState() {
        return batteryState;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    @Override
    public String toString() {
        return "Name:" + lockName + " LockID:" + lockID +
                " Lock State:" + lockState + " BatteryState:" + batteryState +
                " device type: " + deviceType + "device status: " + deviceStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is lockName, lockState, lockID, batteryState, lockStatus, deviceType,
        // deviceStatus. The private Parcel constructor reads the same sequence, so the two must
        // change together.
        parcel.writeString(lockName);
        parcel.writeInt(lockState);
        parcel.writeLong(lockID);
        parcel.writeInt(batteryState);
        parcel.writeInt(lockStatus);
        parcel.writeInt(deviceType);
        parcel.writeInt(deviceStatus);
    }

    public static final Parcelable.Creator<AutomationLockInfo> CREATOR = new Parcelable.Creator<AutomationLockInfo>() {

        @Override
        public AutomationLockInfo createFromParcel(Parcel source) {
            // Goes through the two-argument constructor, whose int is ignored, which forwards to
            // the private reader.
            return new AutomationLockInfo(source, 0);
        }

        @Override
        public AutomationLockInfo[] newArray(int size) {
            return new AutomationLockInfo[size];
        }
    };

    private AutomationLockInfo(Parcel parcel) {
        lockName = parcel.readString();
        lockState = parcel.readInt();
        lockID = parcel.readLong();
        batteryState = parcel.readInt();
        lockStatus = parcel.readInt();
        deviceType = parcel.readInt();
        deviceStatus = parcel.readInt();
    }

    /**
     * The int argument is unused; this only forwards to the private Parcel constructor so code
     * outside the class can build an instance from a parcel.
     */
    public AutomationLockInfo(Parcel parcel, int i) {
        this(parcel);
    }

}
