/*
 * Holds a partner location id, device id and temperature scale, which Gson fills from the JSON
 * keys on each field and which pass through a Parcel as an int followed by two strings. equals
 * ignores case in both strings, and hashCode is built to agree with that rule.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ThermostatPartnerRefData implements Parcelable {

    @SerializedName("LyricLocationID")
    public int mLyricLocationID;
    @SerializedName("LyricDeviceID")
    public String mLyricDeviceID;
    @SerializedName("TemperatureScale")
    public String mTemperatureScale;

    /**
     * Reads in the same order writeToParcel writes.
     */
    public ThermostatPartnerRefData( Parcel source )
    {
        this.mLyricLocationID = source.readInt();
        this.mLyricDeviceID = source.readString();
        this.mTemperatureScale = source.readString();
    }

    public ThermostatPartnerRefData() {
    }

    /**
     * The strings are shared with the source, and the int is copied by value.
     */
    public ThermostatPartnerRefData copy() {
        ThermostatPartnerRefData data = new ThermostatPartnerRefData();
        data.mLyricDeviceID = this.mLyricDeviceID;
        data.mLyricLocationID = this.mLyricLocationID;
        data.mTemperatureScale = this.mTemperatureScale;
        return data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeInt( this.mLyricLocationID );
        dest.writeString( this.mLyricDeviceID );
        dest.writeString( this.mTemperatureScale );
    }

    public static final Creator<ThermostatPartnerRefData> CREATOR = new Creator<ThermostatPartnerRefData>() {
        @Override
        public ThermostatPartnerRefData createFromParcel(Parcel source) {
            return new ThermostatPartnerRefData(source);
        }

        @Override
        public ThermostatPartnerRefData[] newArray(int size) {
            return new ThermostatPartnerRefData[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ThermostatPartnerRefData data = (ThermostatPartnerRefData) o;
        // Location ids must match exactly, while "f" and "F" count as the same scale.
        return this.mLyricLocationID == data.mLyricLocationID &&
                sameIgnoreCase(this.mLyricDeviceID, data.mLyricDeviceID) &&
                sameIgnoreCase(this.mTemperatureScale, data.mTemperatureScale);
    }

    @Override
    public int hashCode() {
        // Uses string lengths instead of string hashes because equalsIgnoreCase matches only
        // strings of equal length, so equal objects always hash alike. Example: id 5, "abc" and
        // "F" give (5*31+3)*31+1 = 4899.
        int result = this.mLyricLocationID;
        result = 31 * result + (this.mLyricDeviceID == null ? 0 : this.mLyricDeviceID.length());
        result = 31 * result + (this.mTemperatureScale == null ? 0 : this.mTemperatureScale.length());
        return result;
    }

    /**
     * Null matches only null; otherwise equalsIgnoreCase decides.
     */
    private static boolean sameIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

}
