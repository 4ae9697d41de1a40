/*
 * Wraps one BaseDeviceInfo so that a list of mixed device types can be parcelled. writeParcelable
 * records the concrete class name, and the reader uses that name to find the subclass's CREATOR.
 */
package com.caldeto.tc2.automation.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Devices implements Parcelable {
    public static final Parcelable.Creator<Devices> CREATOR = new Parcelable.Creator<Devices>() {
        @Override
        public Devices createFromParcel(Parcel source) {
            return new Devices(source);
        }

        @Override
        public Devices[] newArray(int size) {
            return new Devices[size];
        }
    };
    private BaseDeviceInfo mDeviceInfo;

    /**
     * Uses BaseDeviceInfo's class loader to resolve the subclass name that writeToParcel wrote. A
     * null info comes back as null.
     */
    private Devices(Parcel aParcel) {
        mDeviceInfo = aParcel.readParcelable(BaseDeviceInfo.class.getClassLoader());
    }

    public Devices() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseDeviceInfo getBaseDeviceInfo() {
        return mDeviceInfo;
    }

    public void setDeviceInfo(BaseDeviceInfo aDeviceInfo) {
        mDeviceInfo = aDeviceInfo;
    }

    @Override
    public String toString() {
        return "Devices{" + "mLyricThermostatDeviceInfo=" + mDeviceInfo + '}';
    }

    @Override
    public void writeToParcel(Parcel aParcel, int flags) {
        aParcel.writeParcelable(mDeviceInfo, flags);
    }
}
