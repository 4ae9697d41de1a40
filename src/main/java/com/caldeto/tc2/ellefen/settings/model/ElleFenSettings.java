/*
 * A mutable holder of thirteen string settings and one int partition id, duplicated three ways:
 * copy() field by field, the Parcelable pair writeToParcel and CREATOR, and Java serialization
 * through Serializable's default field handling. A parcel carries no field names, so writeToParcel
 * and createFromParcel must list the fields in the same order. A field added to the class must be
 * added to all three places, or it is lost along that path.
 */
package com.caldeto.tc2.ellefen.settings.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Settings of one doorbell as its settings screens edit them: LED brightness and colour, motion
 * policy and sensitivity, chimes, video profile, speaker volume, name and partition. Values are
 * the server's strings ("true"/"false", levels as numbers). The screens keep a copy() as the
 * baseline to detect unsaved changes.
 */
public class ElleFenSettings implements Serializable, Parcelable {
    /**
     * Nothing here checks for null: a new instance starts with every string null and partitionId
     * 0, and setters accept null as well.
     */
    private String frontLedBrightness;
    private String motionPolicy;
    private String indoorChime;
    private String digitalDoorbell;
    private String chimeLevel;
    private String videoProfile;
    private String partnerDeviceName;
    private String motionSensitivity;
    private String doNotRing;
    private String speakerVolume;
    private String rgbRedValue;
    private String rgbGreenValue;
    private String rgbBlueValue;
    /**
     * partitionId is the only primitive field. It is 0 until set and travels as an int, so unlike
     * the strings it can never arrive as null.
     */
    private int partitionId;

    /**
     * copy() and CREATOR both start from this empty instance and then assign the fields directly,
     * without going through the setters.
     */
    public ElleFenSettings() {
    }

    /**
     * Copies each field reference. Strings are immutable, so a later setter call on either object
     * leaves the other unchanged. A field left out here stays null (or 0) in the copy.
     */
    public ElleFenSettings copy() {
        ElleFenSettings copy = new ElleFenSettings();
        copy.frontLedBrightness = frontLedBrightness;
        copy.motionPolicy = motionPolicy;
        copy.indoorChime = indoorChime;
        copy.digitalDoorbell = digitalDoorbell;
        copy.chimeLevel = chimeLevel;
        copy.videoProfile = videoProfile;
        copy.partnerDeviceName = partnerDeviceName;
        copy.motionSensitivity = motionSensitivity;
        copy.doNotRing = doNotRing;
        copy.speakerVolume = speakerVolume;
        copy.rgbRedValue = rgbRedValue;
        copy.rgbGreenValue = rgbGreenValue;
        copy.rgbBlueValue = rgbBlueValue;
        copy.partitionId = partitionId;
        return copy;
    }

    public String getFrontLedBrightness() {
        return frontLedBrightness;
    }

    public void setFrontLedBrightness(String frontLedBrightness) {
        this.frontLedBrightness = frontLedBrightness;
    }

    public String getMotionPolicy() {
        return motionPolicy;
    }

    public void setMotionPolicy(String motionPolicy) {
        this.motionPolicy = motionPolicy;
    }

    public String getIndoorChime() {
        return indoorChime;
    }

    public void setIndoorChime(String indoorChime) {
        this.indoorChime = indoorChime;
    }

    public String getDigitalDoorbell() {
        return digitalDoorbell;
    }

    public void setDigitalDoorbell(String digitalDoorbell) {
        this.digitalDoorbell = digitalDoorbell;
    }

    public String getChimeLevel() {
        return chimeLevel;
    }

    public void setChimeLevel(String chimeLevel) {
        this.chimeLevel = chimeLevel;
    }

    public String getVideoProfile() {
        return videoProfile;
    }

    public void setVideoProfile(String videoProfile) {
        this.videoProfile = videoProfile;
    }

    public String getPartnerDeviceName() {
        return partnerDeviceName;
    }

    public void setPartnerDeviceName(String partnerDeviceName) {
        this.partnerDeviceName = partnerDeviceName;
    }

    public String getMotionSensitivity() {
        return motionSensitivity;
    }

    public void setMotionSensitivity(String motionSensitivity) {
        this.motionSensitivity = motionSensitivity;
    }

    public String getDoNotRing() {
        return doNotRing;
    }

    public void setDoNotRing(String doNotRing) {
        this.doNotRing = doNotRing;
    }

    public String getSpeakerVolume() {
        return speakerVolume;
    }

    public void setSpeakerVolume(String speakerVolume) {
        this.speakerVolume = speakerVolume;
    }

    public String getRgbRedValue() {
        return rgbRedValue;
    }

    public void setRgbRedValue(String rgbRedValue) {
        this.rgbRedValue = rgbRedValue;
    }

    public String getRgbGreenValue() {
        return rgbGreenValue;
    }

    public void setRgbGreenValue(String rgbGreenValue) {
        this.rgbGreenValue = rgbGreenValue;
    }

    public String getRgbBlueValue() {
        return rgbBlueValue;
    }

    public void setRgbBlueValue(String rgbBlueValue) {
        this.rgbBlueValue = rgbBlueValue;
    }

    public int getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(int partitionId) {
        this.partitionId = partitionId;
    }

    /** The settings travel between the doorbell screens in their arguments. */
    public static final Parcelable.Creator<ElleFenSettings> CREATOR = new Parcelable.Creator<ElleFenSettings>() {
        @Override
        public ElleFenSettings createFromParcel(Parcel in) {
            // Reads the fields in exactly the order writeToParcel writes them. If writeToParcel
            // put motionPolicy first and this still read frontLedBrightness first, the two values
            // would arrive swapped with no error.
            ElleFenSettings settings = new ElleFenSettings();
            settings.frontLedBrightness = in.readString();
            settings.motionPolicy = in.readString();
            settings.indoorChime = in.readString();
            settings.digitalDoorbell = in.readString();
            settings.chimeLevel = in.readString();
            settings.videoProfile = in.readString();
            settings.partnerDeviceName = in.readString();
            settings.motionSensitivity = in.readString();
            settings.doNotRing = in.readString();
            settings.speakerVolume = in.readString();
            settings.rgbRedValue = in.readString();
            settings.rgbGreenValue = in.readString();
            settings.rgbBlueValue = in.readString();
            // The int is read last because it is written last. Reading it in another position
            // would shift the string reads that follow it.
            settings.partitionId = in.readInt();
            return settings;
        }

        @Override
        public ElleFenSettings[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects;
            // the parcel machinery fills it.
            return new ElleFenSettings[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString gives null back for it, so unset settings come
        // through the round trip as null rather than as empty strings.
        dest.writeString(frontLedBrightness);
        dest.writeString(motionPolicy);
        dest.writeString(indoorChime);
        dest.writeString(digitalDoorbell);
        dest.writeString(chimeLevel);
        dest.writeString(videoProfile);
        dest.writeString(partnerDeviceName);
        dest.writeString(motionSensitivity);
        dest.writeString(doNotRing);
        dest.writeString(speakerVolume);
        dest.writeString(rgbRedValue);
        dest.writeString(rgbGreenValue);
        dest.writeString(rgbBlueValue);
        dest.writeInt(partitionId);
    }
}
