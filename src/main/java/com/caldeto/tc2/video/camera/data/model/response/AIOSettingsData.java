package com.caldeto.tc2.video.camera.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Video PIR (panel camera) configuration as api/v1/videopir/getConfig returns it: names and the
 * system, video, motion and event sections, each a "key=value;" string. The settings screen edits
 * a copy and sends the sections back when something changed.
 */
public class AIOSettingsData extends app.common.ApiResponse implements Parcelable {

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("cameraName")
    private String cameraName;

    @SerializedName("systemData")
    private String systemData;

    @SerializedName("videoData")
    private String videoData;

    @SerializedName("motionData")
    private String motionData;

    @SerializedName("eventData")
    private String eventData;

    @SerializedName("resultData")
    private String resultData;

    public AIOSettingsData() {
    }

    /**
     * A field-by-field copy, used as the baseline to detect unsaved changes.
     */
    public AIOSettingsData copy() {
        AIOSettingsData copy = new AIOSettingsData();
        copy.deviceName = deviceName;
        copy.cameraName = cameraName;
        copy.systemData = systemData;
        copy.videoData = videoData;
        copy.motionData = motionData;
        copy.eventData = eventData;
        copy.resultData = resultData;
        return copy;
    }

    /**
     * The event program ("event_program=disarm:1;" or ":0;") is the event section sent back.
     */
    public void setEventProgram(String eventProgram) {
        this.eventData = eventProgram;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
        // The camera's name is the device name that the save (updateConfig) sends.
        this.deviceName = cameraName;
    }

    public String getSystemData() {
        return systemData;
    }

    public String getVideoData() {
        return videoData;
    }

    public String getMotionData() {
        return motionData;
    }

    public String getEventData() {
        return eventData;
    }

    public String getResultData() {
        return resultData;
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected AIOSettingsData(Parcel in) {
        deviceName = in.readString();
        cameraName = in.readString();
        systemData = in.readString();
        videoData = in.readString();
        motionData = in.readString();
        eventData = in.readString();
        resultData = in.readString();
    }

    public static final Creator<AIOSettingsData> CREATOR = new Creator<AIOSettingsData>() {
        @Override
        public AIOSettingsData createFromParcel(Parcel in) {
            return new AIOSettingsData(in);
        }

        @Override
        public AIOSettingsData[] newArray(int size) {
            return new AIOSettingsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(cameraName);
        dest.writeString(systemData);
        dest.writeString(videoData);
        dest.writeString(motionData);
        dest.writeString(eventData);
        dest.writeString(resultData);
    }
}
