/*
 * Mutable, Parcelable model of one event-list entry: identity, timestamps, video details, lock and
 * viewed flags, and a map of download IDs for the event's media. The Parcel constructor and
 * writeToParcel must stay in lockstep, handling the same fields in the same order and with the
 * same types. cameraType and isEventDownload are not parceled, so after a round trip they come
 * back as null and false. Download tracking starts with setEventDownloadId; updateDownloadComplete
 * depends on that call having happened.
 */
package com.caldeto.tc2.core.data.model.response.events;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class EventRecord implements Parcelable {

    /**
     * None of these constants is read inside this class, so setEventType and the other setters
     * accept any value, not only these.
     */
    public static final int EVENT_TYPE_PELVOVIK = 1003;
    public static final int EVENT_TYPE_UNICORN = 1004;
    public static final int DISPATCH_EVENT_TYPE = 1005;
    public static final int EVENT_TYPE_LAST_RECORD = -2;

    public static final int IS_NOT_OMV_AWARENESS_EVENT = -1;
    public static final int IS_OMV_AWARENESS_EVENT_NOT_VIEWED = 0;
    public static final int IS_OMV_AWARENESS_EVENT_VIEWED_MOBILE = 1;
    public static final int IS_OMV_AWARENESS_EVENT_VIEWED_PANEL = 2;
    public static final int EVENT_TYPE_REFRESH_SCROLL_DOWN = -3;
    public static final int EVENT_TYPE_GENERAL = 1002;
    /**
     * Android uses CREATOR to rebuild instances from a Parcel. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<EventRecord> CREATOR = new Creator<EventRecord>() {
        public EventRecord createFromParcel(Parcel in) {
            return new EventRecord(in);
        }

        public EventRecord[] newArray(int size) {
            return new EventRecord[size];
        }
    };
    private long eventRecordId;
    private long eventFilterTypeID;
    private long eventType;
    private String event;
    private String originator;
    private boolean isLocked;
    private String recDateTimeGMT;
    private String recDateLocal;
    private String recDateSuffix;
    private String videoUrl;
    private int videoType;
    private boolean shouldDisplayViewed;
    private boolean isaViewedEvent;
    private long deviceId;
    private String mediaId;
    private String cameraType;
    private boolean progressStatus;
    private boolean isEventDownload;
    /**
     * Maps download IDs to TRUE when they are added and to FALSE after updateDownloadComplete. It
     * stays null until setEventDownloadId first runs or a parcel supplies a map.
     */
    private HashMap<Long, Boolean> eventDownloadIds;
    /**
     * -1 is the default for records built with the no-arg constructor; the Parcel constructor
     * overwrites it with the parceled value.
     */
    private int listPosition = -1;

    public EventRecord() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from declaration
     * order: progressStatus and the download map come before the viewed flags. Reordering either
     * side shifts every later read onto the wrong bytes.
     */
    public EventRecord(Parcel in) {
        eventRecordId = in.readLong();
        eventFilterTypeID = in.readLong();
        eventType = in.readLong();
        event = in.readString();
        originator = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        isLocked = in.readByte() != 0;
        recDateTimeGMT = in.readString();
        recDateLocal = in.readString();
        recDateSuffix = in.readString();
        videoUrl = in.readString();
        videoType = in.readInt();
        progressStatus = in.readByte() != 0;
        // Unchecked cast: readSerializable returns whatever writeToParcel stored, which is this
        // HashMap, or null when no download ID was ever added.
        eventDownloadIds = (HashMap<Long, Boolean>) in.readSerializable();
        isaViewedEvent = in.readByte() != 0;
        shouldDisplayViewed = in.readByte() != 0;
        listPosition = in.readInt();
        deviceId = in.readLong();
        mediaId = in.readString();
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public boolean isEventDownload() {
        return isEventDownload;
    }

    public void setEventDownload(boolean eventDownload) {
        isEventDownload = eventDownload;
    }

    /**
     * Returns the field itself rather than a copy, so any change the caller makes alters this
     * record's download state.
     */
    public HashMap<Long, Boolean> getEventDownloadIds() {
        return eventDownloadIds;
    }

    /**
     * Lint's sparse-array suggestion is suppressed here. The map has to stay a Serializable
     * HashMap because writeToParcel stores it with writeSerializable.
     */
    @SuppressLint("UseSparseArrays")
    public void setEventDownloadId(long downloadId) {
        // Creates the map lazily. Adding an ID that is already present just resets it to TRUE, so
        // a finished download that is added again turns TRUE again.
        if (eventDownloadIds == null) {
            eventDownloadIds = new HashMap<>();
        }
        eventDownloadIds.put(downloadId, Boolean.TRUE);
    }

    public long getEventFilterTypeID() {
        return eventFilterTypeID;
    }

    public void setEventFilterTypeID(long eventFilterTypeID) {
        this.eventFilterTypeID = eventFilterTypeID;
    }

    public long getEventRecordId() {
        return eventRecordId;
    }

    public void setEventRecordId(long eventRecordId) {
        this.eventRecordId = eventRecordId;
    }

    public long getEventType() {
        return eventType;
    }

    public void setEventType(long eventType) {
        this.eventType = eventType;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getOriginator() {
        return originator;
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public boolean getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(boolean progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getRecDateLocal() {
        return recDateLocal;
    }

    public void setRecDateLocal(String recDateLocal) {
        this.recDateLocal = recDateLocal;
    }

    public String getRecDateSuffix() {
        return recDateSuffix;
    }

    public void setRecDateSuffix(String recDateSuffix) {
        this.recDateSuffix = recDateSuffix;
    }

    public String getRecDateTimeGMT() {
        return recDateTimeGMT;
    }

    public void setRecDateTimeGMT(String recDateTimeGMT) {
        this.recDateTimeGMT = recDateTimeGMT;
    }

    public boolean isShouldDisplayViewed() {
        return shouldDisplayViewed;
    }

    public void setShouldDisplayViewed(boolean shouldDisplayViewed) {
        this.shouldDisplayViewed = shouldDisplayViewed;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isIsaViewedEvent() {
        return isaViewedEvent;
    }

    public void setIsaViewedEvent(boolean bIsViewedEvent) {
        this.isaViewedEvent = bIsViewedEvent;
    }

    public void setIsLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * Lists every field, including cameraType and isEventDownload, so it can show values that a
     * parceled copy no longer has.
     */
    @Override
    public String toString() {
        return "EventRecord{" +
                "eventRecordId=" + eventRecordId +
                ", eventFilterTypeID=" + eventFilterTypeID +
                ", eventType=" + eventType +
                ", event='" + event + '\'' +
                ", originator='" + originator + '\'' +
                ", isLocked=" + isLocked +
                ", recDateTimeGMT='" + recDateTimeGMT + '\'' +
                ", recDateLocal='" + recDateLocal + '\'' +
                ", recDateSuffix='" + recDateSuffix + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoType=" + videoType +
                ", shouldDisplayViewed=" + shouldDisplayViewed +
                ", isaViewedEvent=" + isaViewedEvent +
                ", deviceId=" + deviceId +
                ", mediaId='" + mediaId + '\'' +
                ", cameraType='" + cameraType + '\'' +
                ", progressStatus=" + progressStatus +
                ", isEventDownload=" + isEventDownload +
                ", eventDownloadIds=" + eventDownloadIds +
                ", listPosition=" + listPosition +
                '}';
    }

    /**
     * Marks the ID FALSE, inserting it if it is absent. The map must be non-null, so call
     * setEventDownloadId at least once first; otherwise put throws NullPointerException.
     */
    public void updateDownloadComplete(long downloadId) {
        eventDownloadIds.put(downloadId, Boolean.FALSE);
        int mapSize = eventDownloadIds.size();

        for (int i = 0; i < mapSize; i++) {
            if (eventDownloadIds.get(eventDownloadIds.keySet().toArray()[i])) {
                break;
            }
        }
    }

    /**
     * 0 means the parceled data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the layout that the Parcel constructor reads back, so a new field
     * must go at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(eventRecordId);
        dest.writeLong(eventFilterTypeID);
        dest.writeLong(eventType);
        dest.writeString(event);
        dest.writeString(originator);
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeString(recDateTimeGMT);
        dest.writeString(recDateLocal);
        dest.writeString(recDateSuffix);
        dest.writeString(videoUrl);
        dest.writeInt(videoType);
        dest.writeByte((byte) (progressStatus ? 1 : 0));
        // A null map is written too, and readSerializable returns null for it.
        dest.writeSerializable(eventDownloadIds);
        dest.writeByte((byte) (isaViewedEvent ? 1 : 0));
        dest.writeByte((byte) (shouldDisplayViewed ? 1 : 0));
        dest.writeInt(listPosition);
        dest.writeLong(deviceId);
        dest.writeString(mediaId);
    }
}
