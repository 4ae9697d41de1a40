/*
 * Holds thermostat readings and limits that Gson parses from the JSON keys named on each field,
 * and lets them cross a Parcel. The Parcel constructor and writeToParcel walk all seventeen fields
 * in one fixed order and carry the boolean as a byte, so any field that is added or moved must
 * change in both places together. Getters and setters give plain access to the private fields, and
 * copy returns a new instance with every field assigned from this one. equals and hashCode are not
 * overridden, so two instances compare by identity.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class TCCThermostatdata implements Parcelable{

    /**
     * Humidity and temperature are whole numbers, and a key missing from the JSON leaves the int
     * at 0.
     */
    @SerializedName("IndoorHumidity")
    private int mIndoorHumidity;
    @SerializedName("OutdoorHumidity")
    private int mOutdoorHumidity;
    @SerializedName("OutdoorTemperature")
    private int mOutdoorTemperature;
    /**
     * Kept as the text that was sent; nothing here parses or checks it.
     */
    @SerializedName("TempHoldTime")
    private String mTempHoldTime;
    @SerializedName("IsScheduleCapable")
    private boolean mIsScheduleCapable;
    /**
     * The four limit fields are stored as given, and nothing here checks that min is at most max
     * or clamps the schedule set points into these ranges.
     */
    @SerializedName("MinHeatSetPoint")
    private int mMinHeatSetPoint;
    @SerializedName("MaxHeatSetPoint")
    private int mMaxHeatSetPoint;
    @SerializedName("MinCoolSetPoint")
    private int mMinCoolSetPoint;
    @SerializedName("MaxCoolSetPoint")
    private int mMaxCoolSetPoint;
    /**
     * Deadbands arrive as strings, one per temperature scale, and are not converted to numbers
     * here.
     */
    @SerializedName("DeadbandforF")
    private String mDeadbandforF;
    @SerializedName("DeadbandforC")
    private String mDeadbandforC;
    /**
     * The JSON keys carry a TCC prefix that the field names drop.
     */
    @SerializedName("TCCScheduleHeatSetPoint")
    private int mScheduleHeatSetPoint;
    @SerializedName("TCCScheduleCoolSetPoint")
    private int mScheduleCoolSetPoint;
    @SerializedName("ThermostatMAC")
    private String mThermostatMAC;
    @SerializedName("PartnerLocationID")
    private String mPartnerLocationID;
    @SerializedName("PartnerDeviceID")
    private String mPartnerDeviceID;

    /**
     * Unlike the other fields this one has no m prefix, and its accessors are getCurrentActivity
     * and setCurrentActivity.
     */
    @SerializedName("CurrentActivity")
    private String currentActivity;

    /**
     * Used by Gson and by copy; every int starts at 0, the boolean at false and each String at
     * null.
     */
    public TCCThermostatdata()
    {

    }

    /**
     * Reads in exactly the order writeToParcel writes, and reading any field out of order would
     * shift every later value into the wrong field.
     */
    public TCCThermostatdata( Parcel source )
    {
        this.mIndoorHumidity = source.readInt();
        this.mOutdoorHumidity = source.readInt();
        this.mOutdoorTemperature = source.readInt();
        this.mTempHoldTime = source.readString();
        // A nonzero byte means true, matching the 1 or 0 that writeToParcel writes.
        this.mIsScheduleCapable =  (source.readByte() != 0);
        this.mMinHeatSetPoint = source.readInt();
        this.mMaxHeatSetPoint = source.readInt();
        this.mMinCoolSetPoint = source.readInt();
        this.mMaxCoolSetPoint = source.readInt();
        this.mDeadbandforF = source.readString();
        this.mDeadbandforC = source.readString();
        this.mScheduleHeatSetPoint = source.readInt();
        this.mScheduleCoolSetPoint = source.readInt();
        this.mThermostatMAC = source.readString();
        this.mPartnerLocationID = source.readString();
        this.mPartnerDeviceID = source.readString();
        this.currentActivity = source.readString();
    }

    /**
     * Android calls this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TCCThermostatdata> CREATOR = new Creator<TCCThermostatdata>() {
        @Override
        public TCCThermostatdata createFromParcel(Parcel source) {
            return new TCCThermostatdata(source);
        }

        @Override
        public TCCThermostatdata[] newArray(int size) {
            return new TCCThermostatdata[size];
        }
    };

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeInt( this.mIndoorHumidity );
        dest.writeInt( this.mOutdoorHumidity );
        dest.writeInt( this.mOutdoorTemperature );
        dest.writeString( this.mTempHoldTime );
        // The flag is stored as a single byte, 1 or 0, which the Parcel constructor turns back
        // into a boolean.
        dest.writeByte( (byte) (this.mIsScheduleCapable ? 1 : 0) );
        dest.writeInt( this.mMinHeatSetPoint );
        dest.writeInt( this.mMaxHeatSetPoint );
        dest.writeInt( this.mMinCoolSetPoint );
        dest.writeInt( this.mMaxCoolSetPoint );
        dest.writeString( this.mDeadbandforF );
        dest.writeString( this.mDeadbandforC );
        dest.writeInt( this.mScheduleHeatSetPoint );
        dest.writeInt( this.mScheduleCoolSetPoint );
        dest.writeString( this.mThermostatMAC );
        dest.writeString( this.mPartnerLocationID );
        dest.writeString( this.mPartnerDeviceID );
        // This must stay the last write because the Parcel constructor reads currentActivity last.
        dest.writeString( this.currentActivity );
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Accessor names keep the m prefix of the field, giving names such as getmIndoorHumidity and
     * ismIsScheduleCapable.
     */
    public int getmIndoorHumidity() {
        return mIndoorHumidity;
    }

    public void setmIndoorHumidity(int mIndoorHumidity) {
        this.mIndoorHumidity = mIndoorHumidity;
    }

    public int getmOutdoorHumidity() {
        return mOutdoorHumidity;
    }

    public void setmOutdoorHumidity(int mOutdoorHumidity) {
        this.mOutdoorHumidity = mOutdoorHumidity;
    }

    public int getmOutdoorTemperature() {
        return mOutdoorTemperature;
    }

    public void setmOutdoorTemperature(int mOutdoorTemperature) {
        this.mOutdoorTemperature = mOutdoorTemperature;
    }

    public String getmTempHoldTime() {
        return mTempHoldTime;
    }

    public void setmTempHoldTime(String mTempHoldTime) {
        this.mTempHoldTime = mTempHoldTime;
    }

    public boolean ismIsScheduleCapable() {
        return mIsScheduleCapable;
    }

    public void setmIsScheduleCapable(boolean mIsScheduleCapable) {
        this.mIsScheduleCapable = mIsScheduleCapable;
    }

    public int getmMinHeatSetPoint() {
        return mMinHeatSetPoint;
    }

    public void setmMinHeatSetPoint(int mMinHeatSetPoint) {
        this.mMinHeatSetPoint = mMinHeatSetPoint;
    }

    public int getmMaxHeatSetPoint() {
        return mMaxHeatSetPoint;
    }

    public void setmMaxHeatSetPoint(int mMaxHeatSetPoint) {
        this.mMaxHeatSetPoint = mMaxHeatSetPoint;
    }

    public int getmMinCoolSetPoint() {
        return mMinCoolSetPoint;
    }

    public void setmMinCoolSetPoint(int mMinCoolSetPoint) {
        this.mMinCoolSetPoint = mMinCoolSetPoint;
    }

    public int getmMaxCoolSetPoint() {
        return mMaxCoolSetPoint;
    }

    public void setmMaxCoolSetPoint(int mMaxCoolSetPoint) {
        this.mMaxCoolSetPoint = mMaxCoolSetPoint;
    }

    public String getmDeadbandforF() {
        return mDeadbandforF;
    }

    public void setmDeadbandforF(String mDeadbandforF) {
        this.mDeadbandforF = mDeadbandforF;
    }

    public String getmDeadbandforC() {
        return mDeadbandforC;
    }

    public void setmDeadbandforC(String mDeadbandforC) {
        this.mDeadbandforC = mDeadbandforC;
    }

    public int getmScheduleHeatSetPoint() {
        return mScheduleHeatSetPoint;
    }

    public void setmScheduleHeatSetPoint(int mScheduleHeatSetPoint) {
        this.mScheduleHeatSetPoint = mScheduleHeatSetPoint;
    }

    public int getmScheduleCoolSetPoint() {
        return mScheduleCoolSetPoint;
    }

    public void setmScheduleCoolSetPoint(int mScheduleCoolSetPoint) {
        this.mScheduleCoolSetPoint = mScheduleCoolSetPoint;
    }

    /**
     * From here on the accessor names drop the m prefix.
     */
    public String getThermostatMAC() {
        return mThermostatMAC;
    }

    public void setThermostatMAC(String mThermostatMAC) {
        this.mThermostatMAC = mThermostatMAC;
    }

    public String getPartnerLocationID() {
        return mPartnerLocationID;
    }

    public void setPartnerLocationID(String mPartnerLocationID) {
        this.mPartnerLocationID = mPartnerLocationID;
    }

    public String getPartnerDeviceID() {
        return mPartnerDeviceID;
    }

    public void setPartnerDeviceID(String mPartnerDeviceID) {
        this.mPartnerDeviceID = mPartnerDeviceID;
    }

    public String getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(String currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Copies field by field: the ints and the boolean are copied by value, and the Strings are
     * shared, which does no harm because they are immutable.
     */
    public TCCThermostatdata copy()
    {
        TCCThermostatdata data = new TCCThermostatdata();
        data.mIndoorHumidity = this.mIndoorHumidity;
        data.mOutdoorHumidity = this.mOutdoorHumidity;
        data.mOutdoorTemperature = this.mOutdoorTemperature;
        data.mTempHoldTime = this.mTempHoldTime;
        data.mIsScheduleCapable = this.mIsScheduleCapable;
        data.mMinHeatSetPoint = this.mMinHeatSetPoint;
        data.mMaxHeatSetPoint = this.mMaxHeatSetPoint;
        data.mMinCoolSetPoint = this.mMinCoolSetPoint;
        data.mMaxCoolSetPoint = this.mMaxCoolSetPoint;
        data.mDeadbandforF = this.mDeadbandforF;
        data.mDeadbandforC = this.mDeadbandforC;
        data.mScheduleHeatSetPoint = this.mScheduleHeatSetPoint;
        data.mScheduleCoolSetPoint = this.mScheduleCoolSetPoint;
        data.mThermostatMAC = this.mThermostatMAC;
        data.mPartnerLocationID = this.mPartnerLocationID;
        data.mPartnerDeviceID = this.mPartnerDeviceID;
        data.currentActivity = this.currentActivity;
        return data;
    }
}
