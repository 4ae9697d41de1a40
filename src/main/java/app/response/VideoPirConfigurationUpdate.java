package app.response;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the video PIR (all-in-one camera) configuration update (POST
 * api/v1/videopir/updateConfig): the device and the sections of its settings (system, video,
 * motion and event data, each as the text the settings reply gave). The additional info is left
 * out of an update (clearAdditionalInfo).
 */
public class VideoPirConfigurationUpdate {

    @SerializedName("deviceId")
    private long deviceId;

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("systemData")
    private String systemData;

    @SerializedName("videoData")
    private String videoData;

    @SerializedName("motionData")
    private String motionData;

    @SerializedName("eventData")
    private String eventData;

    @SerializedName("additionalInfo")
    private String additionalInfo;

    public VideoPirConfigurationUpdate() {
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSystemData() {
        return systemData;
    }

    public void setSystemData(String systemData) {
        this.systemData = systemData;
    }

    public String getVideoData() {
        return videoData;
    }

    public void setVideoData(String videoData) {
        this.videoData = videoData;
    }

    public String getMotionData() {
        return motionData;
    }

    public void setMotionData(String motionData) {
        this.motionData = motionData;
    }

    public String getEventData() {
        return eventData;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    /** Leaves the additional info out of the body (Gson skips null fields). */
    public void clearAdditionalInfo() {
        this.additionalInfo = null;
    }
}
