/*
 * Extends the base Camera with device fields that Gson fills from keys such as DeviceID and
 * VideoPIREventInfo, and carries them across a Parcel. The Parcel constructor first lets Camera
 * read its own fields, then reads this class's fields in exactly the order writeToParcel writes
 * them after super.writeToParcel. Adding or moving a field therefore means changing both methods
 * in step.
 */
package com.caldeto.tc2.video.camera.data.model.response;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;

public class AIOCamera extends Camera {

    @SerializedName("DeviceID")
    private long deviceId;

    @SerializedName("DeviceClassID")
    private int deviceClassId;


    @SerializedName("BatteryStatus")
    private int batteryStatus;

    @SerializedName("FirmwareDownLoad")
    private int firmwareDownload;

    @SerializedName("WifiStatus")
    private int wifiStatus;

    @SerializedName("DeviceName")
    private String deviceName;

    @SerializedName("FirmwareAvailablity")
    private int firmwareAvailability;

    @SerializedName("VideoPIREventInfo")
    private ImageEvent videoPirEventInfo;


    public AIOCamera() {
        super();
    }

    /**
     * The order must mirror writeToParcel: long, int, int, int, int, string, int, then the event
     * value.
     */
    public AIOCamera(Parcel in) {
        super(in);
        deviceId = in.readLong();
        deviceClassId = in.readInt();
        batteryStatus = in.readInt();
        firmwareDownload = in.readInt();
        wifiStatus = in.readInt();
        deviceName = in.readString();
        firmwareAvailability = in.readInt();
        // readValue restores a null event as null, matching writeValue below; a non-null one is
        // rebuilt through ImageEvent's Parcelable CREATOR using that class's loader.
        videoPirEventInfo = (ImageEvent) in.readValue(ImageEvent.class.getClassLoader());
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array of
     * the requested size.
     */
    public static final Creator<AIOCamera> CREATOR = new Creator<AIOCamera>() {
        @Override
        public AIOCamera createFromParcel(Parcel in) {
            return new AIOCamera(in);
        }

        @Override
        public AIOCamera[] newArray(int size) {
            return new AIOCamera[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(deviceId);
        dest.writeInt(deviceClassId);
        dest.writeInt(batteryStatus);
        dest.writeInt(firmwareDownload);
        dest.writeInt(wifiStatus);
        dest.writeString(deviceName);
        dest.writeInt(firmwareAvailability);
        dest.writeValue(videoPirEventInfo);
    }

    public long getDeviceId() {
        return deviceId;
    }

    public ImageEvent getVideoPirEventInfo() {
        return videoPirEventInfo;
    }

    public int getDeviceClassId() {
        return deviceClassId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getFirmwareAvailability() {
        return firmwareAvailability;
    }
}
