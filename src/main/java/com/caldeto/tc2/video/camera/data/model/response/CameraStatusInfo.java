/*
 * Holds one camera's status values behind getters and setters and carries them between Android
 * components as a Parcelable. writeToParcel writes the thirteen int statuses, then four strings,
 * then the clip flag as a byte. The protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Three getters near the top are second names for fields that also
 * have their own getter and setter pair, so both names always see the same value.
 */
package com.caldeto.tc2.video.camera.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Status of one partner camera or motion viewer from the camera status call (key 72): online,
 * signal, privacy, firmware and sensor flags (1 means set), and its latest thumbnail or snapshot.
 * Travels between screens as a Parcelable.
 */
public class CameraStatusInfo implements Parcelable {
    /**
     * Every int defaults to 0 until set, and the setters store any value unchecked; since 1 means
     * set, 0 reads as not set for the flag fields.
     */
    private int deviceId;
    private int signalStrength;
    private int privacyMode;
    private int connectionStatus;
    private int onlineStatus;
    private int firmwareUpgradeStatus;
    private int rebootStatus;
    private int lowBatteryStatus;
    private int alarmStatus;
    private int bypassStatus;
    private int faultStatus;
    private int troubleStatus;
    private int tamperStatus;
    /**
     * The strings may be null; writeString and readString carry null across a parcel unchanged.
     */
    private String serialNumber;
    private String thumbnailUrl;
    private String snapshotTime;
    private String mediaId;
    private boolean clipGenerationEnabled;
    /** Where the camera streams from, and the status details, when the call reports them (not parcelled). */
    private String endpointUri;
    private String details;

    /** serialNumber, firmwareUpgradeStatus and onlineStatus under the names the enrolled camera screen reads. */
    public String getSerialId() {
        return serialNumber;
    }

    public int getFirmwareStatus() {
        return firmwareUpgradeStatus;
    }

    public int getStatus() {
        return onlineStatus;
    }

    public String getEndpointUri() {
        return endpointUri;
    }

    /**
     * Only callers set it; neither constructor fills it in, so it stays null until this is called.
     */
    public void setEndpointUri(String endpointUri) {
        this.endpointUri = endpointUri;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Used to build a status field by field through the setters; all fields keep their defaults
     * until set.
     */
    public CameraStatusInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. An int added only to writeToParcel
     * after tamperStatus, for example, would be read as serialNumber's data, and every later field
     * would be misread.
     */
    protected CameraStatusInfo(Parcel in) {
        deviceId = in.readInt();
        signalStrength = in.readInt();
        privacyMode = in.readInt();
        connectionStatus = in.readInt();
        onlineStatus = in.readInt();
        firmwareUpgradeStatus = in.readInt();
        rebootStatus = in.readInt();
        lowBatteryStatus = in.readInt();
        alarmStatus = in.readInt();
        bypassStatus = in.readInt();
        faultStatus = in.readInt();
        troubleStatus = in.readInt();
        tamperStatus = in.readInt();
        serialNumber = in.readString();
        thumbnailUrl = in.readString();
        snapshotTime = in.readString();
        mediaId = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written.
        clipGenerationEnabled = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels the type.
     */
    public static final Creator<CameraStatusInfo> CREATOR = new Creator<CameraStatusInfo>() {
        @Override
        public CameraStatusInfo createFromParcel(Parcel in) {
            return new CameraStatusInfo(in);
        }

        @Override
        public CameraStatusInfo[] newArray(int size) {
            return new CameraStatusInfo[size];
        }
    };

    /**
     * Reports no special contents, since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // endpointUri and details are not written, so a copy rebuilt from the parcel has both
        // null.
        dest.writeInt(deviceId);
        dest.writeInt(signalStrength);
        dest.writeInt(privacyMode);
        dest.writeInt(connectionStatus);
        dest.writeInt(onlineStatus);
        dest.writeInt(firmwareUpgradeStatus);
        dest.writeInt(rebootStatus);
        dest.writeInt(lowBatteryStatus);
        dest.writeInt(alarmStatus);
        dest.writeInt(bypassStatus);
        dest.writeInt(faultStatus);
        dest.writeInt(troubleStatus);
        dest.writeInt(tamperStatus);
        dest.writeString(serialNumber);
        dest.writeString(thumbnailUrl);
        dest.writeString(snapshotTime);
        dest.writeString(mediaId);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (clipGenerationEnabled ? 1 : 0));
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public int getPrivacyMode() {
        return privacyMode;
    }

    public void setPrivacyMode(int privacyMode) {
        this.privacyMode = privacyMode;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(int connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    /**
     * getStatus returns this same field.
     */
    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * getFirmwareStatus returns this same field.
     */
    public int getFirmwareUpgradeStatus() {
        return firmwareUpgradeStatus;
    }

    public void setFirmwareUpgradeStatus(int firmwareUpgradeStatus) {
        this.firmwareUpgradeStatus = firmwareUpgradeStatus;
    }

    public int getRebootStatus() {
        return rebootStatus;
    }

    public void setRebootStatus(int rebootStatus) {
        this.rebootStatus = rebootStatus;
    }

    public int getLowBatteryStatus() {
        return lowBatteryStatus;
    }

    public void setLowBatteryStatus(int lowBatteryStatus) {
        this.lowBatteryStatus = lowBatteryStatus;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public int getBypassStatus() {
        return bypassStatus;
    }

    public void setBypassStatus(int bypassStatus) {
        this.bypassStatus = bypassStatus;
    }

    public int getFaultStatus() {
        return faultStatus;
    }

    public void setFaultStatus(int faultStatus) {
        this.faultStatus = faultStatus;
    }

    public int getTroubleStatus() {
        return troubleStatus;
    }

    public void setTroubleStatus(int troubleStatus) {
        this.troubleStatus = troubleStatus;
    }

    public int getTamperStatus() {
        return tamperStatus;
    }

    public void setTamperStatus(int tamperStatus) {
        this.tamperStatus = tamperStatus;
    }

    /**
     * getSerialId returns this same field.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Stored as given; nothing here checks the URL's form.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Kept as the text received; nothing here parses the time.
     */
    public String getSnapshotTime() {
        return snapshotTime;
    }

    public void setSnapshotTime(String snapshotTime) {
        this.snapshotTime = snapshotTime;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /** Whether the camera may generate clips on request (motion viewers). */
    public boolean getClipGenerationEnabled() {
        return clipGenerationEnabled;
    }

    /**
     * Round-trips through the parcel as the last value written, after mediaId.
     */
    public void setClipGenerationEnabled(boolean clipGenerationEnabled) {
        this.clipGenerationEnabled = clipGenerationEnabled;
    }
}
