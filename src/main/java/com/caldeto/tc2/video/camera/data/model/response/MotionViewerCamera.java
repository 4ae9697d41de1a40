/*
 * Camera subtype for a viewer with stream and preview URLs, recording, motion, audio and
 * night-vision settings, plus a serial number and a nullable device id. The settings fields are
 * final and only the Parcel constructor assigns them, so they are fixed once an instance is
 * rebuilt from a Parcel. The Gson-annotated serial number and id stay non-final. Reading mirrors
 * writeToParcel field by field after the base Camera data.
 */
package com.caldeto.tc2.video.camera.data.model.response;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;

public class MotionViewerCamera extends Camera {
    public final int channelCount;
    public final boolean recordingEnabled;
    public final boolean motionEnabled;
    public final int sensitivityLevel;
    public final int zoneCount;
    public final int frameRate;
    public final String streamUrl;
    public final String previewUrl;
    public final boolean audioEnabled;
    public final boolean nightVision;

    @SerializedName("DeviceSerialNumber")
    private String deviceSerialNumber;

    @SerializedName("DeviceID")
    private Long deviceId;

    public MotionViewerCamera(Parcel in) {
        super(in);
        deviceSerialNumber = in.readString();
        // deviceId may be null, so it travels as a value rather than as a primitive long.
        deviceId = (Long) in.readValue(Long.class.getClassLoader());
        // Booleans are encoded two ways: recordingEnabled, motionEnabled and nightVision as ints
        // where only 1 means true, and audioEnabled as a byte where any non-zero value means true.
        // Each must be read with the same call that wrote it.
        channelCount = in.readInt();
        recordingEnabled = (in.readInt() == 1);
        motionEnabled = (in.readInt() == 1);
        sensitivityLevel = in.readInt();
        zoneCount = in.readInt();
        frameRate = in.readInt();
        streamUrl = in.readString();
        previewUrl = in.readString();
        audioEnabled = in.readByte() != 0;
        nightVision = (in.readInt() == 1);
    }

    public static final Creator<MotionViewerCamera> CREATOR = new Creator<MotionViewerCamera>() {
        @Override
        public MotionViewerCamera createFromParcel(Parcel in) {
            return new MotionViewerCamera(in);
        }

        @Override
        public MotionViewerCamera[] newArray(int size) {
            return new MotionViewerCamera[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(deviceSerialNumber);
        dest.writeValue(deviceId);
        dest.writeInt(channelCount);
        // A true value is written as 1, the only value the constructor reads back as true.
        dest.writeInt(recordingEnabled ? 1 : 0);
        dest.writeInt(motionEnabled ? 1 : 0);
        dest.writeInt(sensitivityLevel);
        dest.writeInt(zoneCount);
        dest.writeInt(frameRate);
        dest.writeString(streamUrl);
        dest.writeString(previewUrl);
        dest.writeByte((byte) (audioEnabled ? 1 : 0));
        dest.writeInt(nightVision ? 1 : 0);
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public Long getDeviceId() {
        return deviceId;
    }
}
