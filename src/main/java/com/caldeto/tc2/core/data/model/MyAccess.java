/*
 * Carries a location name, a device name and an integer type, and can be passed between Android
 * components as a Parcelable.
 */
package com.caldeto.tc2.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAccess implements Parcelable {
    public static final Parcelable.Creator<MyAccess> CREATOR = new Parcelable.Creator<MyAccess>() {
        @Override
        public MyAccess createFromParcel(Parcel source) {
            return new MyAccess(source);
        }

        @Override
        public MyAccess[] newArray(int size) {
            return new MyAccess[size];
        }
    };
    private String locationName;
    private String deviceName;
    /**
     * Final, so only a constructor sets it; the two names have no setters here and stay null
     * unless restored from a parcel.
     */
    private final int type;

    public MyAccess(int type) {
        this.type = type;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, two strings then the int;
     * changing one order without the other mixes up the values.
     */
    private MyAccess(Parcel in) {
        this.locationName = in.readString();
        this.deviceName = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.locationName);
        dest.writeString(this.deviceName);
        dest.writeInt(this.type);
    }
}
