/*
 * Holds three values read from JSON through Gson's SerializedName keys and passes them between
 * Android components as a Parcelable. writeToParcel writes the name, the config state and the ID
 * in that order, and the private Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Comprises of wifi door bell data details</p>
 */
public class ElleFenData implements Parcelable {

    @SerializedName("PartnerDeviceName")
    private String partnerDeviceName;

    @SerializedName("DoorBellConfigState")
    private int doorBellConfigState;

    @SerializedName("PartnerDeviceID")
    private String partnerDeviceID;

    /**
     * Android uses this factory to rebuild instances from a Parcel; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<ElleFenData> CREATOR = new Creator<ElleFenData>() {
        @Override
        public ElleFenData createFromParcel(Parcel source) {
            return new ElleFenData(source);
        }

        @Override
        public ElleFenData[] newArray(int size) {
            return new ElleFenData[size];
        }
    };

    /**
     * Reads must follow the write order in writeToParcel exactly: swapping the two string reads
     * would silently exchange the name and the ID.
     */
    private ElleFenData(Parcel source) {
        partnerDeviceName = source.readString();
        doorBellConfigState = source.readInt();
        partnerDeviceID = source.readString();
    }

    public ElleFenData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDoorBellConfigState() {
        return doorBellConfigState;
    }

    public String getPartnerDeviceID() {
        return partnerDeviceID;
    }

    public String getPartnerDeviceName() {
        return partnerDeviceName;
    }

    public void setDoorBellConfigState(int doorBellConfigState) {
        this.doorBellConfigState = doorBellConfigState;
    }

    public void setPartnerDeviceID(String partnerDeviceID) {
        this.partnerDeviceID = partnerDeviceID;
    }

    public void setPartnerDeviceName(String partnerDeviceName) {
        this.partnerDeviceName = partnerDeviceName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerDeviceName);
        dest.writeInt(doorBellConfigState);
        dest.writeString(partnerDeviceID);
    }
}
