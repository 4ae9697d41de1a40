/*
 * Bundles one event's video URLs with its record, position, camera name and thumbnail so they can
 * be passed between Android components as a Parcelable. All fields are final and set once, either
 * from the constructor arguments or from a parcel.
 */
package com.caldeto.tc2.events.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;

import java.util.ArrayList;

public class EventVideoURL implements Parcelable {
    public final ArrayList<String> videoUrls;

    /**
     * The String eventIndex is stored as eventId and the int eventPosition as index.
     */
    public EventVideoURL(String eventIndex, EventRecord eventRecord, int eventPosition, String cameraName, String cameraThumbnail, ArrayList<String> urlList) {
        this.eventId = eventIndex;
        this.index = eventPosition;
        this.eventRecord = eventRecord;
        this.cameraName = cameraName;
        this.thumbnailUrl = cameraThumbnail;
        this.videoUrls = urlList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these six values back in exactly this order; eventRecord
        // goes through writeParcelable, so EventRecord itself must be Parcelable.
        dest.writeStringList(videoUrls);
        dest.writeString(eventId);
        dest.writeParcelable(eventRecord, flags);
        dest.writeInt(index);
        dest.writeString(cameraName);
        dest.writeString(thumbnailUrl);
    }

    public final String eventId;
    public final EventRecord eventRecord;
    public final int index;
    public final String cameraName;
    public final String thumbnailUrl;


    public EventVideoURL(Parcel in) {
        videoUrls = in.createStringArrayList();
        eventId = in.readString();
        eventRecord = in.readParcelable(EventRecord.class.getClassLoader());
        index = in.readInt();
        cameraName = in.readString();
        thumbnailUrl = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances through EventVideoURL(Parcel) and to allocate
     * typed arrays of them.
     */
    public static final Creator<EventVideoURL> CREATOR = new Creator() {
        @Override
        public EventVideoURL createFromParcel(Parcel in) {
            return new EventVideoURL(in);
        }

        @Override
        public EventVideoURL[] newArray(int size) {
            return new EventVideoURL[size];
        }
    };
}
