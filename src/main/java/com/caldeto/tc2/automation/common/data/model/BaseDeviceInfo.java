/*
 * Abstract base for partner device info that Gson fills from the "id" and "name" keys. Subclasses
 * must supply writeToParcel, describeContents and a CREATOR to be parcelled.
 */
package com.caldeto.tc2.automation.common.data.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

public abstract class BaseDeviceInfo implements Parcelable {
    @SerializedName("id")
    protected String mDeviceID;

    @SerializedName("name")
    protected String mDeviceName;

    public String getDeviceID() {
        return mDeviceID;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceID(String aDeviceID) {
        mDeviceID = aDeviceID;
    }

    public void setDeviceName(String aDeviceName) {
        mDeviceName = aDeviceName;
    }
}
