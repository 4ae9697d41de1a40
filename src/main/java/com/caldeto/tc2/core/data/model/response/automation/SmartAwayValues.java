/*
 * Carries smart-away settings that Gson reads from the JSON keys named on each field. The Parcel
 * constructor and writeToParcel must handle the same six fields in the same order: active flag,
 * time of day, hours, days, last used format, ends-in. copy returns a new object that shares the
 * same field references, which does no harm because String, Double and BigDecimal values are
 * immutable. equals compares text without regard to case, and hashCode leaves the strings out so
 * that values equal under that rule still hash alike.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

public class SmartAwayValues implements Parcelable {

    @SerializedName("Active")
    public boolean mActive;
    @SerializedName("TimeOfDay")
    public String mTimeOfDay;
    @SerializedName("DurationInHours")
    public Double mDurationInHours;
    @SerializedName("DurationInDays")
    public int mDurationInDays;
    @SerializedName("LastUsedFormat")
    public String mLastUsedFormat;
    @SerializedName("EndsIn")
    public String mEndsIn;
    @SerializedName("EndCoolSetPoint")
    public BigDecimal mEndCoolSetPoint;
    @SerializedName("EndHeatSetPoint")
    public BigDecimal mEndHeatSetPoint;

    public SmartAwayValues(Parcel source) {
        // The boolean travels as a byte, 1 for true and 0 for false, matching writeToParcel.
        this.mActive = source.readByte() != 0;
        this.mTimeOfDay = source.readString();
        // readValue is used because the field is a boxed Double that may be null, and writeValue
        // records either null or the value.
        this.mDurationInHours = (Double) source.readValue(Double.class.getClassLoader());
        this.mDurationInDays = source.readInt();
        this.mLastUsedFormat = source.readString();
        this.mEndsIn = source.readString();
    }

    public SmartAwayValues() {
    }

    public SmartAwayValues copy() {
        SmartAwayValues data = new SmartAwayValues();
        data.mActive = this.mActive;
        data.mTimeOfDay = this.mTimeOfDay;
        data.mDurationInHours = this.mDurationInHours;
        data.mDurationInDays = this.mDurationInDays;
        data.mLastUsedFormat = this.mLastUsedFormat;
        data.mEndsIn = this.mEndsIn;

        data.mEndCoolSetPoint = this.mEndCoolSetPoint;
        data.mEndHeatSetPoint = this.mEndHeatSetPoint;
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.mActive ? 1 : 0));
        dest.writeString(this.mTimeOfDay);
        dest.writeValue(this.mDurationInHours);
        dest.writeInt(this.mDurationInDays);
        dest.writeString(this.mLastUsedFormat);
        dest.writeString(this.mEndsIn);
    }

    public static final Creator<SmartAwayValues> CREATOR = new Creator<SmartAwayValues>() {
        @Override
        public SmartAwayValues createFromParcel(Parcel source) {
            return new SmartAwayValues(source);
        }

        @Override
        public SmartAwayValues[] newArray(int size) {
            return new SmartAwayValues[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SmartAwayValues data = (SmartAwayValues) o;
        // Hours are compared with compareTo, so 2.0 matches 2.0, and null matches only null.
        boolean isEqual = this.mActive == data.mActive &&
                textEquals(this.mTimeOfDay, data.mTimeOfDay) &&
                (this.mDurationInHours == null ? data.mDurationInHours == null
                        : data.mDurationInHours != null && this.mDurationInHours.compareTo(data.mDurationInHours) == 0) &&
                this.mDurationInDays == data.mDurationInDays &&
                textEquals(this.mLastUsedFormat, data.mLastUsedFormat) &&
                textEquals(this.mEndsIn, data.mEndsIn);

        if (isEqual) {
            // BigDecimal.equals also compares scale, so 72.0 and 72.00 are not equal here.
            isEqual = (this.mEndCoolSetPoint == null ? data.mEndCoolSetPoint == null : this.mEndCoolSetPoint.equals(data.mEndCoolSetPoint))
                    && (this.mEndHeatSetPoint == null ? data.mEndHeatSetPoint == null : this.mEndHeatSetPoint.equals(data.mEndHeatSetPoint));
        }
        return isEqual;
    }

    /**
     * Null equals only null; otherwise case is ignored, so "daily" and "Daily" match.
     */
    private static boolean textEquals(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    @Override
    public int hashCode() {
        // Strings are left out of the hash because equals ignores their case, and their
        // case-sensitive hashCode would give equal objects different hashes.
        return Objects.hash(mActive, mDurationInHours, mDurationInDays, mEndCoolSetPoint, mEndHeatSetPoint);
    }
}
