/*
 * Holds one captured image event from the server: its id, image URL, count, local and UTC
 * timestamps, capture type and request id, named by the JSON keys Gson reads. It is Parcelable so
 * it can travel inside AIOCamera, which stores it with writeValue. The Parcel constructor reads
 * the seven fields in the same order writeToParcel writes them.
 */
package com.caldeto.tc2.video.camera.data.model.response;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageEvent implements Parcelable {

    @SerializedName("EventID")
    private long eventId;

    @SerializedName("ImageURL")
    private String imageUrl;

    @SerializedName("EventImageCount")
    private int imageCount;

    @SerializedName("ImageDateTime")
    private String imageDateTime;

    @SerializedName("ImageDateTimeUTC")
    private String imageDateTimeUtc;

    @SerializedName("CaptureTypeID")
    private int captureTypeId;

    @SerializedName("ImageRequestID")
    private String imageRequestId;

    public ImageEvent() {}

    /**
     * The order is long, string, int, string, string, int, string; any change must be matched in
     * writeToParcel, or every later field is read from the wrong position.
     */
    public ImageEvent(Parcel in) {
        eventId = in.readLong();
        imageUrl = in.readString();
        imageCount = in.readInt();
        imageDateTime = in.readString();
        imageDateTimeUtc = in.readString();
        captureTypeId = in.readInt();
        imageRequestId = in.readString();
    }

    public static final Creator<ImageEvent> CREATOR = new Creator<ImageEvent>() {
        @Override
        public ImageEvent createFromParcel(Parcel in) {
            return new ImageEvent(in);
        }

        @Override
        public ImageEvent[] newArray(int size) {
            return new ImageEvent[size];
        }
    };

    public String getImageDateTime() {
        return imageDateTime;
    }

    public String getImageRequestId() {
        return imageRequestId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(eventId);
        dest.writeString(imageUrl);
        dest.writeInt(imageCount);
        dest.writeString(imageDateTime);
        dest.writeString(imageDateTimeUtc);
        dest.writeInt(captureTypeId);
        dest.writeString(imageRequestId);
    }
}
