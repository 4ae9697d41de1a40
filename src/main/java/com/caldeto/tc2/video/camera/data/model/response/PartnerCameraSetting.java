/*
 * Holds one camera's settings as parsed from a JSON response by Gson, whose @SerializedName keys
 * map each field, and carries them between Android components as a Parcelable. Parcel data leaves
 * through writeToParcel and returns through the Parcel constructor, which CREATOR calls, and both
 * walk the same fields in the same order. copy() builds a separate instance whose motion-area list
 * holds fresh MotionArea objects, so setter calls on the copy or its areas leave the source
 * untouched. Most values are int codes or strings; only some have setters, and isVavEnabled turns
 * one int code into a boolean.
 */
package com.caldeto.tc2.video.camera.data.model.response;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Status-like fields are int codes rather than booleans; fields missing from the JSON keep Java
 * defaults, 0 for ints and null for strings and the list.
 */
public class PartnerCameraSetting implements Parcelable {
    /**
     * Android calls createFromParcel when unparcelling, which hands the Parcel to the constructor
     * below; newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<PartnerCameraSetting> CREATOR = new Creator<PartnerCameraSetting>() {
        @Override
        public PartnerCameraSetting createFromParcel(Parcel in) {
            return new PartnerCameraSetting(in);
        }

        @Override
        public PartnerCameraSetting[] newArray(int size) {
            return new PartnerCameraSetting[size];
        }
    };

    /**
     * Gson fills each field by reflection from the key in its annotation, so renaming a field
     * leaves parsing unchanged, while changing a key string stops that value from being read.
     */
    @SerializedName("RecordingAhead")
    private int mRecordingAhead;

    @SerializedName("CameraType")
    private String mCameraType;

    @SerializedName("FirmwareVersion")
    private String mFirmwareVersion;

    @SerializedName("AudioSensitivity")
    private int mAudioSensitivity;

    @SerializedName("MotionZone")
    private int mMotionZone;

    @SerializedName("MaxResolution")
    private String mMaxResolution;

    @SerializedName("AudioDetection")
    private int mAudioDetection;

    @SerializedName("PrivacyMode")
    private int mPrivacyMode;

    @SerializedName("VideoQuality")
    private int mVideoQuality;

    @SerializedName("LedStatus")
    private int mLedStatus;

    @SerializedName("PartitionId")
    private int mPartitionId;

    @SerializedName("MicStatus")
    private int mMicStatus;

    @SerializedName("MotionDetection")
    private int mMotionDetection;

    /**
     * Gson matches the key exactly as written, so this list is filled only from "MotionAarea";
     * when that key is absent the field stays null.
     */
    @SerializedName("MotionAarea")
    private ArrayList<MotionArea> mMotionAreas;

    /**
     * Reads fields in exactly the order writeToParcel writes them, mixing ints, strings and one
     * typed list; adding, removing or reordering a field on one side without the other shifts
     * every later read and yields wrong values or a failed read.
     */
    public PartnerCameraSetting(Parcel in) {
        mRecordingAhead = in.readInt();
        mCameraType = in.readString();
        mFirmwareVersion = in.readString();
        mAudioSensitivity = in.readInt();
        mMotionZone = in.readInt();
        mMaxResolution = in.readString();
        mAudioDetection = in.readInt();
        mPrivacyMode = in.readInt();
        mVideoQuality = in.readInt();
        mLedStatus = in.readInt();
        mPartitionId = in.readInt();
        mMicStatus = in.readInt();
        mMotionDetection = in.readInt();
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        mMotionAreas = in.createTypedArrayList(MotionArea.CREATOR);
        // The fields read from here on are declared further down the class; declaration order
        // matters to neither Gson nor the Parcel, only the read order does.
        mIPAddress = in.readString();
        mCameraName = in.readString();
        mStoragePlan = in.readInt();
        mSpeakerStatus = in.readInt();
        mTimezone = in.readString();
        mMaxMotionAreas = in.readInt();
        mCameraSerialNumber = in.readString();
        mVersion = in.readString();
        mNightMode = in.readInt();
        mFirmwareLastUpdated = in.readString();
        mSecurityPanelStatus = in.readInt();
        mVAVEnabled = in.readInt();
    }

    /**
     * Gson can build instances through this no-arg constructor before filling fields, and copy()
     * uses it to start from defaults.
     */
    public PartnerCameraSetting() {

    }


    @SerializedName("IPAddress")
    private String mIPAddress;

    @SerializedName("CameraName")
    private String mCameraName;

    @SerializedName("StoragePlan")
    private int mStoragePlan;

    @SerializedName("SpeakerStatus")
    private int mSpeakerStatus;

    @SerializedName("Timezone")
    private String mTimezone;

    @SerializedName("MaxMotionAreas")
    private int mMaxMotionAreas;

    @SerializedName("CameraSerialNumber")
    private String mCameraSerialNumber;

    @SerializedName("Version")
    private String mVersion;

    @SerializedName("NightMode")
    private int mNightMode;

    @SerializedName("FirmwareLastUpdated")
    private String mFirmwareLastUpdated;

    @SerializedName("SecurityPanelStatus")
    private int mSecurityPanelStatus;
    @SerializedName("VAVEnabled")
    private int mVAVEnabled;

    public int getAudioDetection() {
        return mAudioDetection;
    }

    public int getAudioSensitivity() {
        return mAudioSensitivity;
    }

    public String getCameraSerialNumber() {
        return mCameraSerialNumber;
    }

    public String getCameraType() {
        return mCameraType;
    }

    public int getPartitionId() {
        return mPartitionId;
    }


    public String getFirmwareLastUpdated() {
        return mFirmwareLastUpdated;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public String getIpAddress() {
        return mIPAddress;
    }

    public int getLedStatus() {
        return mLedStatus;
    }

    public int getMaxMotionAreas() {
        return mMaxMotionAreas;
    }
    
    public String getMaxResolution() {
        return mMaxResolution;
    }

    public int getMicStatus() {
        return mMicStatus;
    }

    public ArrayList<MotionArea> getMotionAreas() {
        return mMotionAreas;
    }

    public int getMotionDetection() {
        return mMotionDetection;
    }

    public int getNightMode() {
        return mNightMode;
    }

    public int getPrivacyMode() {
        return mPrivacyMode;
    }

    public String getCameraName() {
        return mCameraName;
    }

    public void setAudioDetection(int AudioDetection) {
        this.mAudioDetection = AudioDetection;
    }

    public void setAudioSensitivity(int AudioSensitivity) {
        this.mAudioSensitivity = AudioSensitivity;
    }



    public int getVideoQuality() {
        return mVideoQuality;
    }

    public void setCameraName(String mCameraName) {
        this.mCameraName = mCameraName;
    }
    

    public void setPartitionId(int PartitionId) {
        this.mPartitionId = PartitionId;
    }

    public void setLedStatus(int LedStatus) {
        this.mLedStatus = LedStatus;
    }

    public void setMicStatus(int MicStatus) {
        this.mMicStatus = MicStatus;
    }

    public void setMotionDetection(int MotionDetection) {
        this.mMotionDetection = MotionDetection;
    }

    public void setNightMode(int NightMode) {
        this.mNightMode = NightMode;
    }

    public void setPrivacyMode(int PrivacyMode) {
        this.mPrivacyMode = PrivacyMode;
    }

    public int getSecurityPanelStatus() {
        return mSecurityPanelStatus;
    }

    public void setSecurityPanelStatus(int SecurityPanelStatus) {
        this.mSecurityPanelStatus = SecurityPanelStatus;
    }

    public void setVideoQuality(int VideoQuality) {
        this.mVideoQuality = VideoQuality;
    }

    /**
     * Only the value 1 counts as enabled; 0, 2 or any other code returns false.
     */
    public boolean isVavEnabled(){
        return mVAVEnabled == 1;
    }


    /**
     * Copies all 26 fields declared in the class; string fields share the same references, while
     * each motion area is rebuilt as a new object.
     */
    public PartnerCameraSetting copy() {
        PartnerCameraSetting partnerCameraSetting = new PartnerCameraSetting();
        ArrayList<MotionArea> motionAreaArrayList = new ArrayList<>();
        MotionArea tempMotionArea;
        // mMotionAreas must be non-null here, or the loop throws NullPointerException, for example
        // on a settings object whose JSON lacked the motion-area key.
        for (MotionArea motionArea : mMotionAreas) {
            // Each new MotionArea takes six values from its source: sensitivity, shape, start x
            // and y, height and width.
            tempMotionArea = new MotionArea();
            tempMotionArea.setSensitivity(motionArea.getSensitivity());
            tempMotionArea.setShape(motionArea.getShape());
            tempMotionArea.setStartX(motionArea.getStartX());
            tempMotionArea.setStartY(motionArea.getStartY());
            tempMotionArea.setHeight(motionArea.getHeight());
            tempMotionArea.setWidth(motionArea.getWidth());
            motionAreaArrayList.add(tempMotionArea);
        }
        partnerCameraSetting.mMotionAreas = motionAreaArrayList;

        // Scalar and string fields are assigned directly because ints are copied by value and
        // strings cannot be changed in place.
        partnerCameraSetting.mRecordingAhead = mRecordingAhead;
        partnerCameraSetting.mCameraType = mCameraType;
        partnerCameraSetting.mFirmwareVersion = mFirmwareVersion;
        partnerCameraSetting.mAudioSensitivity = mAudioSensitivity;
        partnerCameraSetting.mMotionZone = mMotionZone;
        partnerCameraSetting.mMaxResolution = mMaxResolution;
        partnerCameraSetting.mAudioDetection = mAudioDetection;
        partnerCameraSetting.mPrivacyMode = mPrivacyMode;
        partnerCameraSetting.mVideoQuality = mVideoQuality;
        partnerCameraSetting.mLedStatus = mLedStatus;
        partnerCameraSetting.mPartitionId = mPartitionId;
        partnerCameraSetting.mMicStatus = mMicStatus;
        partnerCameraSetting.mMotionDetection = mMotionDetection;
        partnerCameraSetting.mIPAddress = mIPAddress;
        partnerCameraSetting.mCameraName = mCameraName;
        partnerCameraSetting.mStoragePlan = mStoragePlan;
        partnerCameraSetting.mSpeakerStatus = mSpeakerStatus;
        partnerCameraSetting.mTimezone = mTimezone;
        partnerCameraSetting.mMaxMotionAreas = mMaxMotionAreas;
        partnerCameraSetting.mCameraSerialNumber = mCameraSerialNumber;
        partnerCameraSetting.mVersion = mVersion;
        partnerCameraSetting.mNightMode = mNightMode;
        partnerCameraSetting.mFirmwareLastUpdated = mFirmwareLastUpdated;
        partnerCameraSetting.mSecurityPanelStatus = mSecurityPanelStatus;
        partnerCameraSetting.mVAVEnabled = mVAVEnabled;
        return partnerCameraSetting;
    }

    /**
     * Lists fields in declaration order for logging; the motion areas, security panel status and
     * VAV flag are not included.
     */
    @Override
    public String toString() {
        return "PartnerCameraSetting{" +
                "mRecordingAhead=" + mRecordingAhead +
                ", mCameraType='" + mCameraType + '\'' +
                ", mFirmwareVersion='" + mFirmwareVersion + '\'' +
                ", mAudioSensitivity=" + mAudioSensitivity +
                ", mMotionZone=" + mMotionZone +
                ", mMaxResolution='" + mMaxResolution + '\'' +
                ", mAudioDetection=" + mAudioDetection +
                ", mPrivacyMode=" + mPrivacyMode +
                ", mVideoQuality=" + mVideoQuality +
                ", mLedStatus=" + mLedStatus +
                ", mPartitionId=" + mPartitionId +
                ", mMicStatus=" + mMicStatus +
                ", mMotionDetection=" + mMotionDetection +
                ", mIPAddress='" + mIPAddress + '\'' +
                ", mCameraName='" + mCameraName + '\'' +
                ", mStoragePlan=" + mStoragePlan +
                ", mSpeakerStatus=" + mSpeakerStatus +
                ", mTimezone='" + mTimezone + '\'' +
                ", mMaxMotionAreas=" + mMaxMotionAreas +
                ", mCameraSerialNumber='" + mCameraSerialNumber + '\'' +
                ", mVersion='" + mVersion + '\'' +
                ", mNightMode=" + mNightMode +
                ", mFirmwareLastUpdated='" + mFirmwareLastUpdated + '\'' +
                '}';
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor: the nth value written here is the
     * nth value read there, 26 values in all.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mRecordingAhead);
        dest.writeString(mCameraType);
        dest.writeString(mFirmwareVersion);
        dest.writeInt(mAudioSensitivity);
        dest.writeInt(mMotionZone);
        dest.writeString(mMaxResolution);
        dest.writeInt(mAudioDetection);
        dest.writeInt(mPrivacyMode);
        dest.writeInt(mVideoQuality);
        dest.writeInt(mLedStatus);
        dest.writeInt(mPartitionId);
        dest.writeInt(mMicStatus);
        dest.writeInt(mMotionDetection);
        // Each MotionArea writes itself through its own Parcelable code, and the reading side
        // rebuilds the list with MotionArea.CREATOR.
        dest.writeTypedList(mMotionAreas);
        dest.writeString(mIPAddress);
        dest.writeString(mCameraName);
        dest.writeInt(mStoragePlan);
        dest.writeInt(mSpeakerStatus);
        dest.writeString(mTimezone);
        dest.writeInt(mMaxMotionAreas);
        dest.writeString(mCameraSerialNumber);
        dest.writeString(mVersion);
        dest.writeInt(mNightMode);
        dest.writeString(mFirmwareLastUpdated);
        dest.writeInt(mSecurityPanelStatus);
        dest.writeInt(mVAVEnabled);
    }
}
