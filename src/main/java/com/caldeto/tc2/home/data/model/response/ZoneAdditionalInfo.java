/*
 * Holds the extra details of one zone and turns raw codes into display labels. Each label getter
 * converts its code to a String key and looks it up in a ZoneLabels map. Several getters are
 * aliases that return labels rather than raw codes: getDeviceType returns the label string, while
 * getSensorType returns the int code. Gson fills the fields from JSON, and a matched write and
 * read order carries them through parcels.
 */
package com.caldeto.tc2.home.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import labels.ZoneLabels;

/**
 * Holds Zone additional Info
 */
public class ZoneAdditionalInfo implements Parcelable {

    @com.google.gson.annotations.SerializedName("SensorSerialNumber")
    private String sensorSerialNumber;

    @com.google.gson.annotations.SerializedName("ChimeState")
    private String chimeState;

    @com.google.gson.annotations.SerializedName("DeviceType")
    private int deviceType;

    @com.google.gson.annotations.SerializedName("LoopNumber")
    private String loopNumber;

    @com.google.gson.annotations.SerializedName("ResponseType")
    private String responseType;

    @com.google.gson.annotations.SerializedName("AlarmReportState")
    private String alarmReportState;

    @com.google.gson.annotations.SerializedName("ZoneSupervisionType")
    private String zoneSupervisionType;

    /**
     * String.valueOf turns a null field into the key "null", so a missing AlarmReportState is
     * looked up under that text.
     */
    public final String getAlarmReportLabel() {
        String modeNumber = String.valueOf(this.alarmReportState);
        return ZoneLabels.alarmReportLabels.get(modeNumber);
    }

    public final String getChimeStateLabel() {
        String modeNumber = String.valueOf(this.chimeState);
        return ZoneLabels.chimeStateLabels.get(modeNumber);
    }

    /**
     * The int code becomes its decimal text, for example 5 gives the key "5"; an empty string
     * instead of null is returned when the map has no entry for it.
     */
    public final String getDeviceTypeLabel() {
        String modeNumber = String.valueOf(this.deviceType);
        HashMap deviceTypeLabels = ZoneLabels.deviceTypeLabels;
        if ((String) deviceTypeLabels.get(modeNumber) != null) {
            return (String) deviceTypeLabels.get(String.valueOf(this.deviceType));
        }
        return "";
    }

    /** The raw device (sensor) type code, e.g. for the fault texts of the sensor list. */
    public final int getSensorType() {
        return this.deviceType;
    }

    /** The labels under the names the zone detail dialog reads. */
    public final String getSerialNumber() {
        return getSensorSerialNumber();
    }

    /**
     * Returns the label, not the raw code.
     */
    public final String getResponseType() {
        return getResponseTypeLabel();
    }

    public final String getAlarmReport() {
        return getAlarmReportLabel();
    }

    public final String getSupervision() {
        return getZoneSupervisionLabel();
    }

    public final String getChime() {
        return getChimeStateLabel();
    }

    public final String getLoopNumber() {
        return this.loopNumber;
    }

    /**
     * Returns the label text; use getSensorType for the numeric code.
     */
    public final String getDeviceType() {
        return getDeviceTypeLabel();
    }

    /**
     * Looks up the raw responseType directly, without String.valueOf, unlike the other label
     * getters.
     */
    public final String getResponseTypeLabel() {
        return ZoneLabels.responseTypeLabels.get(this.responseType);
    }

    public final String getSensorSerialNumber() {
        return this.sensorSerialNumber;
    }

    public final String getZoneSupervisionLabel() {
        String modeNumber = String.valueOf(this.zoneSupervisionType);
        return ZoneLabels.zoneSupervisionLabels.get(modeNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read by the Parcel constructor
        dest.writeString(chimeState);
        dest.writeInt(deviceType);
        dest.writeString(loopNumber);
        dest.writeString(responseType);
        dest.writeString(zoneSupervisionType);
        dest.writeString(alarmReportState);
        dest.writeString(sensorSerialNumber);
    }

    public static final Creator<ZoneAdditionalInfo> CREATOR = new Creator<ZoneAdditionalInfo>() {
        @Override
        public ZoneAdditionalInfo createFromParcel(Parcel in) {
            return new ZoneAdditionalInfo(in);
        }

        @Override
        public ZoneAdditionalInfo[] newArray(int size) {
            return new ZoneAdditionalInfo[size];
        }
    };

    /**
     * Reads chimeState first and sensorSerialNumber last, in writeToParcel's order rather than
     * declaration order; changing one side alone shifts every later value.
     */
    public ZoneAdditionalInfo(Parcel in) {
        chimeState = in.readString();
        deviceType = in.readInt();
        loopNumber = in.readString();
        responseType = in.readString();
        zoneSupervisionType = in.readString();
        alarmReportState = in.readString();
        sensorSerialNumber = in.readString();
    }

    /**
     * No-argument constructor for Gson; all fields start at their defaults.
     */
    public ZoneAdditionalInfo() {
    }
}
