/*
 * Holds one automation device as read from JSON through Gson's SerializedName keys, and passes it
 * between Android components as a Parcelable. The copy constructor and copy() build field-by-field
 * duplicates. The Parcel constructor and writeToParcel carry a smaller set of fields in a fixed
 * order. compareTo orders devices by name, so sorting a list of them gives name order.
 */
package com.caldeto.tc2.automation.common.data.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.ApiResponse;

public class AutomationDevice extends ApiResponse implements Parcelable, Comparable {
    //Indicates whether the device can be closed remotely.
    @SerializedName("CanRemoteClose")
    public int mRemoteCloseState;

    @SerializedName("DeviceID")
    public long mDeviceID;

    /**
     * Gson matches fields without SerializedName by their own field names, such as
     * mAutomationDeviceID.
     */
    public long mAutomationDeviceID;
    public int mAutomationDeviceType;
    @SerializedName("name")
    public String mAutomationDeviceName;
    public int mAutomationDeviceIndex;
    /**
     * The alternate keys let the status id load whether the JSON spells it DeviceStatusID,
     * deviceStatusId or deviceStatusID.
     */
    @SerializedName(value = "DeviceStatusID", alternate = {"deviceStatusId", "deviceStatusID"})
    public int mAutomationDeviceStatusID;
    public int mUpdateStatus;
    public boolean mUpdateUi;
    /**
     * -1 marks a value that is not set, here and for mParentDeviceId, so a newly built device
     * starts with it.
     */
    public int mSelectedSwitchId = -1;
    public int mSwitchResIconId = -1;
    //Parent device id
    public long mParentDeviceId = -1;
    @SerializedName("DateTimeUpdated")
    public String mDateTimeUpdated;

    public AutomationDevice() {
    }

    /**
     * Copies every declared field, including mUpdateUi. The String fields share the same immutable
     * String objects as the source.
     */
    public AutomationDevice(AutomationDevice aAutomationDevices) {
        mDeviceID = aAutomationDevices.mDeviceID;
        mAutomationDeviceID = aAutomationDevices.mAutomationDeviceID;
        mAutomationDeviceType = aAutomationDevices.mAutomationDeviceType;
        mAutomationDeviceName = aAutomationDevices.mAutomationDeviceName;
        mAutomationDeviceIndex = aAutomationDevices.mAutomationDeviceIndex;
        mAutomationDeviceStatusID = aAutomationDevices.mAutomationDeviceStatusID;
        mUpdateStatus = aAutomationDevices.mUpdateStatus;
        mRemoteCloseState = aAutomationDevices.mRemoteCloseState;
        mSwitchResIconId = aAutomationDevices.mSwitchResIconId;
        mSelectedSwitchId = aAutomationDevices.mSelectedSwitchId;
        mUpdateUi = aAutomationDevices.mUpdateUi;
        mParentDeviceId = aAutomationDevices.mParentDeviceId;
        mDateTimeUpdated = aAutomationDevices.mDateTimeUpdated;
    }

    /**
     * Reads in exactly the order writeToParcel writes. mRemoteCloseState, mUpdateUi,
     * mSelectedSwitchId and mSwitchResIconId are not in the Parcel, so they come back as 0, false,
     * -1 and -1.
     */
    public AutomationDevice(Parcel in) {
        mDeviceID = in.readLong();
        mAutomationDeviceID = in.readLong();
        mAutomationDeviceType = in.readInt();
        mAutomationDeviceName = in.readString();
        mAutomationDeviceIndex = in.readInt();
        mAutomationDeviceStatusID = in.readInt();
        mUpdateStatus = in.readInt();
        mParentDeviceId = in.readLong();
        mDateTimeUpdated = in.readString();
    }

    /**
     * Sets the same fields as the copy constructor except mUpdateUi, which stays false in the
     * returned object.
     */
    public AutomationDevice copy() {
        AutomationDevice aLightSwitchDetails = new AutomationDevice();
        aLightSwitchDetails.mDeviceID = mDeviceID;
        aLightSwitchDetails.mAutomationDeviceID = mAutomationDeviceID;
        aLightSwitchDetails.mAutomationDeviceType = mAutomationDeviceType;
        aLightSwitchDetails.mAutomationDeviceName = mAutomationDeviceName;
        aLightSwitchDetails.mAutomationDeviceIndex = mAutomationDeviceIndex;
        aLightSwitchDetails.mAutomationDeviceStatusID = mAutomationDeviceStatusID;
        aLightSwitchDetails.mUpdateStatus = mUpdateStatus;
        aLightSwitchDetails.mRemoteCloseState = mRemoteCloseState;
        aLightSwitchDetails.mSelectedSwitchId = mSelectedSwitchId;
        aLightSwitchDetails.mSwitchResIconId = mSwitchResIconId;
        aLightSwitchDetails.mParentDeviceId = mParentDeviceId;
        aLightSwitchDetails.mDateTimeUpdated = mDateTimeUpdated;
        return aLightSwitchDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values have no keys, so any field added here must be read at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mDeviceID);
        dest.writeLong(mAutomationDeviceID);
        dest.writeInt(mAutomationDeviceType);
        dest.writeString(mAutomationDeviceName);
        dest.writeInt(mAutomationDeviceIndex);
        dest.writeInt(mAutomationDeviceStatusID);
        dest.writeInt(mUpdateStatus);
        dest.writeLong(mParentDeviceId);
        dest.writeString(mDateTimeUpdated);
    }

    /**
     * Orders by name with String.compareTo, which is case-sensitive, so "Zone" sorts before
     * "garage". The argument must be an AutomationDevice, or the cast throws ClassCastException.
     */
    @Override
    public int compareTo(Object aObj) {
        return mAutomationDeviceName.compareTo(((AutomationDevice) aObj).mAutomationDeviceName);
    }

    public static final Parcelable.Creator<AutomationDevice> CREATOR = new Parcelable
            .Creator<AutomationDevice>() {
        @Override
        public AutomationDevice createFromParcel(Parcel source) {
            return new AutomationDevice(source);
        }

        @Override
        public AutomationDevice[] newArray(int size) {
            return new AutomationDevice[size];
        }
    };

    /**
     * Returns mAutomationDeviceID, not mDeviceID.
     */
    public long getAutomationDeviceIdForHomeCardOrder() {
        return mAutomationDeviceID;
    }
}
