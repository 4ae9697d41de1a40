package app.camera.device;

import app.model2.ChimeSettings;

import camera.model.FieldOfView;

import com.caldeto.tc2.video.model.camera.CameraConfiguration;
import com.caldeto.tc2.video.model.camera.CropDetails;
import com.caldeto.tc2.video.model.camera.GeometryDetails;
import com.caldeto.tc2.video.model.camera.Volumes;
import com.caldeto.tc2.video.model.device.DeviceConfiguration;

/**
 * Read and write access to one camera's settings and state.
 */
public interface CameraDevice {

    int getChannel();

    /** The camera's device id on the server (the id getDeviceTcid gives). */
    default long getDeviceId() {
        return getDeviceTcid();
    }

    int getQuality();

    boolean isAudioEnabled();

    boolean isRecording();

    /**
     * Both lookups take an int argument and return an int.
     */
    int getPresetValue(int i);

    int getBrightnessFor(int i);

    int getDeviceTcid();

    void setName(String camName);

    void setGeometry(GeometryDetails details);

    void setMacAddress(String mac);

    void setSerialNumber(String serial);

    void setIpAddress(String ipAddress);

    void setModel(String model);

    void setTimestamp(long ts);

    void setAudioActive(boolean audioActive);

    void setFrameRate(int i);

    boolean isFirmwareUpgrading();

    boolean isEnabled();

    String getName();

    void setRecordingSchedule(FieldOfView recordingSchedule);

    String getSerialNumber();

    String getStreamUrl();

    boolean isMotionDetected();

    String getFirmwareVersion();

    GeometryDetails getGeometry();

    boolean isLive();

    CameraConfiguration getConfiguration();

    DeviceConfiguration getDeviceConfiguration();

    /**
     * Status is an OperationState, so it ranges over the four constants declared there.
     */
    void setStatus(OperationState operationState);

    void setVolumes(Volumes volumes);

    boolean isHdEnabled();

    boolean isOnline();

    ChimeSettings getPlayer();

    /**
     * setMuted pairs with getMuted; setAudioActive is a separate setter.
     */
    void setMuted(boolean mute);

    Volumes getVolumes();

    void setNightVision(boolean nightVisionState);

    String getLocation();

    CropDetails getCropDetails();

    String getUrl();

    boolean isConnected();

    long getLastSeen();

    FieldOfView getRecordingSchedule();

    OperationState getStatus();

    boolean isStreaming();

    boolean isPtzSupported();

    String getFriendlyName();

    String getDescription();

    String getIpAddress();

    String getMacAddress();

    String getModel();

    /** The partition the camera is in, read back (setFrameRate stores it; same as getQuality). */
    default int getFrameRate() {
        return getQuality();
    }

    /** The lock linked to the camera (the configuration's lockId; same as getLastSeen). */
    default long getAncillaryDeviceId() {
        return getLastSeen();
    }

    /** Links a lock to the camera (stored as the configuration's lockId). */
    default void setAncillaryDeviceId(long lockId) {
        CameraConfiguration configuration = getConfiguration();
        if (configuration != null) {
            configuration.setLockId(lockId);
        }
    }

    /** The privacy-on-disarm flag that setMuted stores, read back (isEnabled). */
    default boolean getMuted() {
        return isEnabled();
    }

    /** Whether the camera streams in HD (isHdEnabled); the video settings list FOV only then. */
    default boolean supportHD() {
        return isHdEnabled();
    }

    /** The online flag that setNightVision stores, read back (isConnected). */
    /** True for the outdoor model (description "home.dv.outdoor"). */
    default boolean isOutdoor() {
        return "home.dv.outdoor".equals(getDescription());
    }

    default boolean getNightVision() {
        return isConnected();
    }

    /** Marks a firmware upgrade as running or not. */
    void setUpgrading(boolean upgrading);
}
