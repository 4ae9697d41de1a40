package app.model2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import camera.model.StreamResolution;

/**
 * The parts of a camera's device configuration reply (devices/{id}/configurations) that the
 * camera manager copies onto its camera objects: the stream and video settings, the firmware
 * state, the event detectors, the subscription and the event settings. Parts whose shape the app
 * does not read are kept as JSON. Any part may be absent (null).
 */
public class CameraDeviceConfig extends BaseResponseModel {

    @SerializedName("avStreamConfig")
    private StreamConfig avStreamConfig;

    @SerializedName("videoSettings")
    private VideoConfig videoSettings;

    @SerializedName("firmware")
    private JsonElement firmware;

    @SerializedName("eventDetection")
    private EventDetection eventDetection;

    @SerializedName("subscription")
    private JsonElement subscription;

    @SerializedName("eventSettings")
    private JsonElement eventSettings;

    public CameraDeviceConfig(int apiKey) {
        super(apiKey);
    }

    public StreamConfig getAvStreamConfig() {
        return avStreamConfig;
    }

    public VideoConfig getVideoSettings() {
        return videoSettings;
    }

    /** The firmware part as sent: a status text or an object holding one. */
    public JsonElement getFirmware() {
        return firmware;
    }

    public EventDetection getEventDetection() {
        return eventDetection;
    }

    public JsonElement getSubscription() {
        return subscription;
    }

    public JsonElement getEventSettings() {
        return eventSettings;
    }

    public void setEventSettings(JsonElement eventSettings) {
        this.eventSettings = eventSettings;
    }

    /** Stream settings: field of view, audio, and the sensor frame and crop. */
    public static class StreamConfig {
        @SerializedName("fieldOfView")
        public String fieldOfView;

        @SerializedName("audioEnabled")
        public Boolean audioEnabled;

        @SerializedName("geometry")
        public Geometry geometry;

        @SerializedName("crop")
        public Crop crop;
    }

    public static class Geometry {
        @SerializedName("width")
        public Integer width;

        @SerializedName("height")
        public Integer height;
    }

    public static class Crop {
        @SerializedName("left")
        public Integer left;

        @SerializedName("top")
        public Integer top;
    }

    public static class VideoConfig {
        @SerializedName("resolution")
        public StreamResolution resolution;
    }

    public static class EventDetection {
        @SerializedName("detectors")
        public JsonArray detectors;
    }
}
