package com.caldeto.tc2.ellefen.settings.model;

import java.io.Serializable;

/**
 * Settings of one doorbell as its settings screens edit them: LED brightness and colour, motion
 * policy and sensitivity, chimes, video profile, speaker volume, name and partition. Values are
 * the server's strings ("true"/"false", levels as numbers). The screens keep a copy() as the
 * baseline to detect unsaved changes.
 */
public class ElleFenSettings implements Serializable {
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
    private int partitionId;

    public ElleFenSettings() {
    }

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
}
