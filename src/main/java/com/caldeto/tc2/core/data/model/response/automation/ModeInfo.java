/*
 * Holds one integer mode identifier that Gson fills from JSON and Android can pass through a
 * Parcel. The Parcel constructor, writeToParcel and CREATOR read and write only that int, and
 * copy, equals and hashCode all rest on the same field.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModeInfo implements Parcelable {

    /**
     * Gson fills this from either the "modeId" or the "modeStatus" key, so both response shapes
     * land in the same field.
     */
    @SerializedName(value = "modeId", alternate = "modeStatus")
    public int mModeID;

    private ModeInfo(Parcel in) {
        this.mModeID = in.readInt();
    }

    /**
     * The flags argument is ignored, and CREATOR passes 0.
     */
    public ModeInfo(Parcel in, int flags) {
        this(in);
    }

    public ModeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mModeID);
    }

    public static final Creator<ModeInfo> CREATOR = new Creator<ModeInfo>() {
        @Override
        public ModeInfo createFromParcel(Parcel source) {
            return new ModeInfo(source, 0);
        }

        @Override
        public ModeInfo[] newArray(int size) {
            return new ModeInfo[size];
        }
    };

    public ModeInfo copy() {
        final ModeInfo mode = new ModeInfo();
        mode.mModeID = this.mModeID;
        return mode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ModeInfo mode = (ModeInfo) o;
        return this.mModeID == mode.mModeID;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes, which matches equals.
        return this.mModeID;
    }

}
