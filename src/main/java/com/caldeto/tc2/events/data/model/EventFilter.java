/*
 * Holds the criteria of an event list query and carries them between Android components as a
 * Parcelable. These cover the date and time range, text and tag, the id, type, device, camera and
 * partition lists, and the favourite and session flags. writeToParcel and the Parcel constructor
 * are one pair that must write and read the same values in the same order. The display time
 * strings stay out of the parcel and come back as their empty defaults.
 */
package com.caldeto.tc2.events.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventFilter implements Parcelable {
    public String startDate = "";
    public String endDate = "";
    public String startTime = "";
    /** startTime in the form the filter request sends. */
    public String convertedStartTime = "";
    public String endTime = "";
    /** startTime and endTime in the user's time format, for display only (not parcelled). */
    public String displayStartTime = "";
    public String displayEndTime = "";
    public String filterText = "";
    public String filterTag = "";
    public ArrayList<Long> eventIds;
    public ArrayList<Integer> eventTypes;
    public ArrayList<Long> deviceIds;
    public ArrayList<String> tags;
    public ArrayList<Long> cameraIds;

    public boolean selectFavorite;
    public boolean isSessionEvents;
    public long deviceId;
    /** The partitions to show events of; null means all. */
    public ArrayList<Integer> partitionIds;

    public EventFilter() {
    }

    public boolean isSelectFavorite() {
        return selectFavorite;
    }

    public void setSelectFavorite(boolean selectFavorite) {
        this.selectFavorite = selectFavorite;
    }

    @Override
    public String toString() {
        // Only the date and time strings, the two flags and deviceId are printed; the text, tag
        // and id lists are left out.
        return "EventFilter{" +
                "startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", selectFavorite=" + selectFavorite +
                ", isSessionEvents=" + isSessionEvents +
                ", deviceId=" + deviceId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value written here is read back at the same position in EventFilter(Parcel), the
        // second deviceId included, so a new field must be added at the same point in both.
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(startTime);
        dest.writeString(convertedStartTime);
        dest.writeString(endTime);
        dest.writeString(filterText);
        dest.writeString(filterTag);
        dest.writeList(eventIds);
        dest.writeList(eventTypes);
        dest.writeList(deviceIds);
        dest.writeLong(deviceId);
        dest.writeByte(selectFavorite ? (byte) 1 : (byte) 0);
        dest.writeByte(isSessionEvents ? (byte) 1 : (byte) 0);
        dest.writeLong(deviceId);
        dest.writeList(tags);
        dest.writeList(cameraIds);
        // A presence byte precedes partitionIds so that null, which means all partitions, survives
        // the round trip; the other lists get no such marker.
        dest.writeByte(partitionIds != null ? (byte) 1 : (byte) 0);
        if (partitionIds != null) {
            dest.writeList(partitionIds);
        }
    }

    public EventFilter(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        startTime = in.readString();
        convertedStartTime = in.readString();
        endTime = in.readString();
        filterText = in.readString();
        filterTag = in.readString();
        // Every list but partitionIds is replaced with a fresh ArrayList before readList fills it,
        // so those fields are never null after unparcelling.
        eventIds = new ArrayList<Long>();
        in.readList(eventIds, Long.class.getClassLoader());
        eventTypes = new ArrayList<Integer>();
        in.readList(eventTypes, Integer.class.getClassLoader());
        deviceIds = new ArrayList<Long>();
        in.readList(deviceIds, Long.class.getClassLoader());
        deviceId = in.readLong();
        selectFavorite = in.readByte() != 0;
        isSessionEvents = in.readByte() != 0;
        deviceId = in.readLong();
        tags = new ArrayList<String>();
        in.readList(tags, Long.class.getClassLoader());
        cameraIds = new ArrayList<Long>();
        in.readList(cameraIds, Long.class.getClassLoader());
        // A zero byte leaves partitionIds null, restoring the all-partitions meaning.
        if (in.readByte() != 0) {
            partitionIds = new ArrayList<Integer>();
            in.readList(partitionIds, Integer.class.getClassLoader());
        }
    }

    /**
     * Android uses this creator to rebuild filters from a parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<EventFilter> CREATOR = new Creator() {
        @Override
        public EventFilter createFromParcel(Parcel in) {
            return new EventFilter(in);
        }

        @Override
        public EventFilter[] newArray(int size) {
            return new EventFilter[size];
        }
    };

    /**
     * The end time text accessors read and write displayEndTime, so a value set here is lost when
     * the filter is parcelled.
     */
    public String getEndTimeText() {
        return displayEndTime;
    }

    public void setEndTimeText(String endTimeText) {
        displayEndTime = endTimeText;
    }
}
