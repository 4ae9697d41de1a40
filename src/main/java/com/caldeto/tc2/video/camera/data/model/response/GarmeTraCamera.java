/*
 * Camera subtype with a device id, a serial number and a set of sensor and status fields, filled
 * by Gson and carried across a Parcel after the base Camera fields. Reading and writing keep the
 * same order, with the serial number before the device id, so the two methods must change
 * together.
 */
package com.caldeto.tc2.video.camera.data.model.response;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;

public class GarmeTraCamera extends Camera {

    @SerializedName("DeviceID")
    private long deviceId;

    @SerializedName("CameraSerialNumber")
    private String cameraSerialNumber;

    /**
     * -1 marks a dimension that was never set: the no-arg constructor runs this initializer, and
     * Gson only overwrites the value when a matching key is present.
     */
    public int sensorWidth = -1;
    public int sensorHeight = -1;
    public String firmwareVersion2;
    public String hardwareVersion;
    public String location2;
    public int statusCode;
    public boolean hasMotionDetection;
    public String notes;
    public boolean isOnline;

    public GarmeTraCamera() {
        super();
    }

    /**
     * Calls super(in) first because writeToParcel writes the base fields before these; the two
     * booleans come back from single bytes, with non-zero meaning true.
     */
    public GarmeTraCamera(Parcel in) {
        super(in);
        cameraSerialNumber = in.readString();
        deviceId = in.readLong();
        sensorWidth = in.readInt();
        sensorHeight = in.readInt();
        firmwareVersion2 = in.readString();
        hardwareVersion = in.readString();
        location2 = in.readString();
        statusCode = in.readInt();
        hasMotionDetection = in.readByte() != 0;
        notes = in.readString();
        isOnline = in.readByte() != 0;
    }

    public static final Creator<GarmeTraCamera> CREATOR = new Creator<GarmeTraCamera>() {
        @Override
        public GarmeTraCamera createFromParcel(Parcel in) {
            return new GarmeTraCamera(in);
        }

        @Override
        public GarmeTraCamera[] newArray(int size) {
            return new GarmeTraCamera[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(cameraSerialNumber);
        dest.writeLong(deviceId);
        dest.writeInt(sensorWidth);
        dest.writeInt(sensorHeight);
        dest.writeString(firmwareVersion2);
        dest.writeString(hardwareVersion);
        dest.writeString(location2);
        dest.writeInt(statusCode);
        dest.writeByte((byte) (hasMotionDetection ? 1 : 0));
        dest.writeString(notes);
        dest.writeByte((byte) (isOnline ? 1 : 0));
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getCameraSerialNumber() {
        return cameraSerialNumber;
    }
}
