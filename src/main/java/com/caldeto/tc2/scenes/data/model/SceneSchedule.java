/*
 * Carries a scene schedule between Android components as a Parcelable. The protected constructor
 * reads back, field for field and in the same order, what writeToParcel writes, and CREATOR hands
 * each parcel to that constructor. The boxed fields and the day list go through writeValue and
 * readValue, which tag each value's type, so null survives the round trip. The int fields are
 * written as plain ints and come back as 0 when never set.
 */
package com.caldeto.tc2.scenes.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The schedule of a time-triggered scene: a fixed time or sunrise/sunset, the days of the week
 * it repeats on, or (older panels) a start/end time with a recurrence type.
 */
public class SceneSchedule implements Parcelable {
    /**
     * Boxed so a missing value can stay null; writeValue parcels null as null rather than as 0.
     */
    public Long startTime;
    public Long endTime;
    public String timeZone;
    public int recurrenceType;
    public Boolean enabled;
    public Integer interval;
    public int sunriseFlag;
    public int sunsetFlag;
    /** The time of day, "HH:mm", of a fixed-time schedule. */
    public String sunTime;
    public ArrayList<Integer> daysOfWeek;

    public SceneSchedule() {
    }

    protected SceneSchedule(Parcel in) {
        // The read order must mirror writeToParcel exactly, because adding or moving a field on
        // one side only shifts every later read.
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        timeZone = in.readString();
        recurrenceType = in.readInt();
        enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        interval = (Integer) in.readValue(Integer.class.getClassLoader());
        sunriseFlag = in.readInt();
        sunsetFlag = in.readInt();
        sunTime = in.readString();
        // readValue rebuilds the list written by writeValue, or gives null when none was set; the
        // element type is not checked, hence the unchecked cast.
        @SuppressWarnings("unchecked")
        ArrayList<Integer> days = (ArrayList<Integer>) in.readValue(Integer.class.getClassLoader());
        daysOfWeek = days;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeString(timeZone);
        dest.writeInt(recurrenceType);
        dest.writeValue(enabled);
        dest.writeValue(interval);
        dest.writeInt(sunriseFlag);
        dest.writeInt(sunsetFlag);
        dest.writeString(sunTime);
        dest.writeValue(daysOfWeek);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SceneSchedule> CREATOR = new Creator<SceneSchedule>() {
        @Override
        public SceneSchedule createFromParcel(Parcel in) {
            return new SceneSchedule(in);
        }

        @Override
        public SceneSchedule[] newArray(int size) {
            return new SceneSchedule[size];
        }
    };
}
