/*
 * Carries one event record. Gson fills it from the JSON keys in the SerializedName annotations,
 * and the Parcelable methods let it travel between Android components. The Parcel constructor and
 * writeToParcel handle the same seventeen fields in the same order, so any field added, removed or
 * moved must be changed in both. Every field except viewed is final; notice, notes, hasNotes,
 * isHidden and filterClass have no getter here but are still carried through parcels.
 */
package com.caldeto.tc2.home.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class EventsInfo implements Parcelable {

    @com.google.gson.annotations.SerializedName("EventRecordId")
    private final long eventRecordId;

    @com.google.gson.annotations.SerializedName("EventType")
    private final int eventType;

    @com.google.gson.annotations.SerializedName("Event")
    private final String event;

    @com.google.gson.annotations.SerializedName("Originator")
    private final String originator;

    @com.google.gson.annotations.SerializedName("Notice")
    private final String notice;

    @com.google.gson.annotations.SerializedName("Notes")
    private final String notes;

    @com.google.gson.annotations.SerializedName("HasNotes")
    private final boolean hasNotes;

    @com.google.gson.annotations.SerializedName("IsLocked")
    private final boolean isLocked;

    @com.google.gson.annotations.SerializedName("IsHidden")
    private final boolean isHidden;

    @com.google.gson.annotations.SerializedName("RecDateTimeGMT")
    private final String recDateTimeGmt;

    @com.google.gson.annotations.SerializedName("RecDateLocal")
    private final String recDateLocal;

    @com.google.gson.annotations.SerializedName("RecDateSuffix")
    private final String recDateSuffix;

    @com.google.gson.annotations.SerializedName("FilterClass")
    private final int filterClass;

    @com.google.gson.annotations.SerializedName("DeviceId")
    private final int deviceId;

    @com.google.gson.annotations.SerializedName("EventFilterTypeID")
    private final int eventFilterTypeId;

    @com.google.gson.annotations.SerializedName("MediaId")
    private final String mediaId;

    /**
     * The only non-final field; in the parcel it sits between eventFilterTypeId and mediaId.
     */
    @com.google.gson.annotations.SerializedName("Viewed")
    int viewed = -1;

    /**
     * Reads in writeToParcel's order, which differs from declaration order: viewed comes before
     * mediaId on both sides, and a change to either side alone shifts every later value.
     */
    public EventsInfo(Parcel in) {
        eventRecordId = in.readLong();
        eventType = in.readInt();
        event = in.readString();
        originator = in.readString();
        notice = in.readString();
        notes = in.readString();
        // Booleans travel as one byte each; any nonzero byte reads as true, and writeToParcel
        // writes only 1 or 0.
        hasNotes = in.readByte() != 0;
        isLocked = in.readByte() != 0;
        isHidden = in.readByte() != 0;
        recDateTimeGmt = in.readString();
        recDateLocal = in.readString();
        recDateSuffix = in.readString();
        filterClass = in.readInt();
        deviceId = in.readInt();
        eventFilterTypeId = in.readInt();
        viewed = in.readInt();
        mediaId = in.readString();
    }

    public final int getDeviceId() {
        return this.deviceId;
    }

    public final String getEvent() {
        return this.event;
    }

    public final int getEventFilterTypeId() {
        return this.eventFilterTypeId;
    }

    public final long getEventRecordId() {
        return this.eventRecordId;
    }

    public final int getEventType() {
        return this.eventType;
    }

    public final String getMediaId() {
        return mediaId;
    }

    public final String getOriginator() {
        return this.originator;
    }

    public final String getRecDateLocal() {
        return this.recDateLocal;
    }

    public final String getRecDateSuffix() {
        return this.recDateSuffix;
    }

    public final String getRecDateTimeGmt() {
        return this.recDateTimeGmt;
    }

    public final int getViewed() {
        return this.viewed;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay the exact mirror of the Parcel constructor's read order.
        dest.writeLong(eventRecordId);
        dest.writeInt(eventType);
        dest.writeString(event);
        dest.writeString(originator);
        dest.writeString(notice);
        dest.writeString(notes);
        dest.writeByte(hasNotes ? (byte) 1 : (byte) 0);
        dest.writeByte(isLocked ? (byte) 1 : (byte) 0);
        dest.writeByte(isHidden ? (byte) 1 : (byte) 0);
        dest.writeString(recDateTimeGmt);
        dest.writeString(recDateLocal);
        dest.writeString(recDateSuffix);
        dest.writeInt(filterClass);
        dest.writeInt(deviceId);
        dest.writeInt(eventFilterTypeId);
        dest.writeInt(viewed);
        dest.writeString(mediaId);
    }

    /**
     * Parcelable requires this public static field named CREATOR. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an EventsInfo array of the requested size. It
     * is declared with the raw Creator type, so its methods return Object.
     */
    public static final Creator<EventsInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new EventsInfo(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new EventsInfo[size];
        }
    };
}
