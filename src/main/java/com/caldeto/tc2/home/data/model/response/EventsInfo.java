package com.caldeto.tc2.home.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event record from a home response. The fields notice, notes, hasNotes, isHidden and filterClass
 * have no getters but still travel through the parcel.
 */
public class EventsInfo implements Parcelable {

    @an.c_2("EventRecordId")
    private final long eventRecordId;

    @an.c_2("EventType")
    private final int eventType;

    @an.c_2("Event")
    private final String event;

    @an.c_2("Originator")
    private final String originator;

    @an.c_2("Notice")
    private final String notice;

    @an.c_2("Notes")
    private final String notes;

    @an.c_2("HasNotes")
    private final boolean hasNotes;

    @an.c_2("IsLocked")
    private final boolean isLocked;

    @an.c_2("IsHidden")
    private final boolean isHidden;

    @an.c_2("RecDateTimeGMT")
    private final String recDateTimeGmt;

    @an.c_2("RecDateLocal")
    private final String recDateLocal;

    @an.c_2("RecDateSuffix")
    private final String recDateSuffix;

    @an.c_2("FilterClass")
    private final int filterClass;

    @an.c_2("DeviceId")
    private final int deviceId;

    @an.c_2("EventFilterTypeID")
    private final int eventFilterTypeId;

    @an.c_2("MediaId")
    private final String mediaId;

    @an.c_2("Viewed")
    int viewed = -1;

    /**
     * Reads must follow writeToParcel field for field; for example, viewed comes before mediaId in
     * both. Booleans travel as one byte, and any nonzero byte reads as true.
     */
    public EventsInfo(Parcel in) {
        eventRecordId = in.readLong();
        eventType = in.readInt();
        event = in.readString();
        originator = in.readString();
        notice = in.readString();
        notes = in.readString();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    public static final Creator<EventsInfo> CREATOR = new Creator() {
        // The Creator is raw-typed, so createFromParcel returns Object; it always builds an
        // EventsInfo.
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
