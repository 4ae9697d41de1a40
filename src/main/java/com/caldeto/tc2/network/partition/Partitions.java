/*
 * Models one partition from a partitions response. Gson fills the annotated fields from their JSON
 * names, and the Parcelable members copy all of them plus sequenceNumber across Android parcels.
 * changed, displayName and index are not parcelled, so an unparcelled copy has false, null and 0
 * for them. equals compares most fields, matching strings case-insensitively, while hashCode uses
 * only the partition ID.
 */
package com.caldeto.tc2.network.partition;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.ApiResponse;

public class Partitions extends ApiResponse implements Parcelable {

    /**
     * Builds each instance through the Parcel constructor, so the order in which fields are read
     * is tied to writeToParcel.
     */
    public static final Creator<Partitions> CREATOR = new Creator<Partitions>() {
        @Override
        public Partitions createFromParcel(Parcel source) {
            return new Partitions(source);
        }

        @Override
        public Partitions[] newArray(int size) {
            return new Partitions[size];
        }
    };
    @SerializedName("IsLocked")
    private boolean isLocked;
    @SerializedName("OverrideArmingState")
    private int overrideArmingState;
    @SerializedName("OverrideTimeStamp")
    private String overrideTimeStamp;
    @SerializedName("IsFireEnabled")
    private boolean fireEnabled;
    @SerializedName("IsCommonEnabled")
    private boolean commonEnabled;
    @SerializedName("PartitionArmingState")
    private int partitionArmingState;
    @SerializedName("PartitionName")
    private String partitionName;
    @SerializedName("ArmingState")
    private int armingState;
    @SerializedName("PartitionID")
    private int partitionId;
    /**
     * This is kept as an int rather than a boolean, so whatever number Gson reads survives a
     * parcel round trip. isNightStayEnabled treats both 0 and -1 as off.
     */
    @SerializedName("IsNightStayEnabled")
    private int nightStayEnabled;
    @SerializedName("IsStayArmed")
    private boolean stayArmed;
    @SerializedName("AlarmTriggerTime")
    private String alarmTriggerTime;
    @SerializedName("AlarmTriggerTimeLocalized")
    private String alarmTriggerTimeLocalized;
    /**
     * This class only resets changed to false in its constructors; it is never parcelled and never
     * compared in equals.
     */
    public boolean changed;
    public String displayName;
    public int index;
    public int sequenceNumber;

    /**
     * Gson creates instances through this no-argument constructor, so changed and sequenceNumber
     * hold these defaults until JSON values overwrite them.
     */
    public Partitions() {
        changed = false;
        sequenceNumber = 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * shifts every later value. Each boolean comes back from one byte, and any non-zero byte means
     * true.
     */
    public Partitions(Parcel in) {
        changed = false;
        sequenceNumber = 0;
        this.isLocked = in.readByte() != 0;
        this.overrideArmingState = in.readInt();
        this.overrideTimeStamp = in.readString();
        this.fireEnabled = in.readByte() != 0;
        this.commonEnabled = in.readByte() != 0;
        this.partitionArmingState = in.readInt();
        this.partitionName = in.readString();
        this.armingState = in.readInt();
        this.partitionId = in.readInt();
        this.nightStayEnabled = in.readInt();
        this.stayArmed = in.readByte() != 0;
        this.sequenceNumber = in.readInt();
        this.alarmTriggerTime = in.readString();
        this.alarmTriggerTimeLocalized = in.readString();
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public final int getOverrideArmingState() {
        return this.overrideArmingState;
    }

    public final String getOverrideTimeStamp() {
        return this.overrideTimeStamp;
    }

    public final boolean isFireEnabled() {
        return this.fireEnabled;
    }

    public final boolean isCommonEnabled() {
        return this.commonEnabled;
    }

    public final String getPartitionName() {
        return this.partitionName;
    }

    public final int getArmingState() {
        return this.armingState;
    }

    public final int getPartitionId() {
        return this.partitionId;
    }

    /**
     * For example, 1 or 2 give true, while 0 and -1 give false.
     */
    public final boolean isNightStayEnabled() {
        return (this.nightStayEnabled != -1) && (this.nightStayEnabled != 0);
    }

    public final boolean isStayArmed() {
        return this.stayArmed;
    }

    public final String getAlarmTriggerTime() {
        return this.alarmTriggerTime;
    }

    /** The status detail shown beside the partition: the time of its last alarm. */
    public final String getStatusDetail() {
        return alarmTriggerTime;
    }

    public final String getAlarmTriggerTimeLocalized() {
        return this.alarmTriggerTimeLocalized;
    }

    public final void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public final void setOverrideArmingState(int value) {
        this.overrideArmingState = value;
    }

    public final void setOverrideTimeStamp(String value) {
        this.overrideTimeStamp = value;
    }

    public final void setFireEnabled(boolean enabled) {
        this.fireEnabled = enabled;
    }

    public final void setCommonEnabled(boolean enabled) {
        this.commonEnabled = enabled;
    }

    public final void setPartitionName(String value) {
        this.partitionName = value;
    }

    public final void setArmingState(int value) {
        this.armingState = value;
    }

    public final void setPartitionId(int value) {
        this.partitionId = value;
    }

    /**
     * Stores only 1 or 0, so a -1 read earlier is replaced, and equals will then see the
     * partitions as different.
     */
    public final void setNightStayEnabled(boolean enabled) {
        this.nightStayEnabled = enabled ? 1 : 0;
    }

    public final void setStayArmed(boolean enabled) {
        this.stayArmed = enabled;
    }

    /**
     * Checks fields in turn and returns false at the first difference. overrideTimeStamp, changed,
     * displayName and index are never compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Using getClass instead of instanceof means a subclass instance is never equal to a plain
        // Partitions.
        if (this.getClass() != obj.getClass()) {
            return false;
        }

        Partitions aPartition = (Partitions) obj;

        if (this.isLocked != aPartition.isLocked) {
            return false;
        }

        if (this.overrideArmingState != aPartition.overrideArmingState) {
            return false;
        }

        if (this.fireEnabled != aPartition.fireEnabled) {
            return false;
        }

        if (this.commonEnabled != aPartition.commonEnabled) {
            return false;
        }

        if (this.partitionArmingState != aPartition.partitionArmingState) {
            return false;
        }

        // The arming state is only compared when fire is not enabled
        if (!this.fireEnabled && (this.armingState != aPartition.armingState)) {
            // fireEnabled was already matched above, so either both objects skip this check or
            // both run it. For example, two fire-enabled partitions with arming states 1 and 3
            // still get past this point.
            return false;
        }

        if (this.partitionId != aPartition.partitionId) {
            return false;
        }

        if (this.nightStayEnabled != aPartition.nightStayEnabled) {
            return false;
        }

        if (this.stayArmed != aPartition.stayArmed) {
            return false;
        }

        if (this.sequenceNumber != aPartition.sequenceNumber) {
            return false;
        }

        // Together these three checks pass only when both values are null, or both are non-null
        // and equal ignoring case. A null on just one side fails. The localized time below follows
        // the same rule.
        if (this.alarmTriggerTime != null && aPartition.alarmTriggerTime != null && !this.alarmTriggerTime.equalsIgnoreCase(aPartition.alarmTriggerTime)) {
            return false;
        }

        if (this.alarmTriggerTime != null && aPartition.alarmTriggerTime == null) {
            return false;
        }

        if (this.alarmTriggerTime == null && aPartition.alarmTriggerTime != null) {
            return false;
        }

        if (this.alarmTriggerTimeLocalized != null && aPartition.alarmTriggerTimeLocalized != null && !this.alarmTriggerTimeLocalized.equalsIgnoreCase(aPartition.alarmTriggerTimeLocalized)) {
            return false;
        }

        if (this.alarmTriggerTimeLocalized != null && aPartition.alarmTriggerTimeLocalized == null) {
            return false;
        }

        if (this.alarmTriggerTimeLocalized == null && aPartition.alarmTriggerTimeLocalized != null) {
            return false;
        }

        // The name is compared last and decides the result. A null name equals only another null
        // name.
        if (this.partitionName != null) {
            return this.partitionName.equalsIgnoreCase(aPartition.partitionName);
        }

        return aPartition.partitionName == null;
    }

    /**
     * equals always requires matching partition IDs, so equal objects share a hash code.
     * Partitions that differ only in other fields fall into the same bucket.
     */
    @Override
    public final int hashCode() {
        return partitionId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor. Each boolean becomes a single byte of 1
     * or 0, and the strings may be null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.overrideArmingState);
        dest.writeString(this.overrideTimeStamp);
        dest.writeByte(this.fireEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.commonEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.partitionArmingState);
        dest.writeString(this.partitionName);
        dest.writeInt(this.armingState);
        dest.writeInt(this.partitionId);
        dest.writeInt(this.nightStayEnabled);
        dest.writeByte(this.stayArmed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sequenceNumber);
        dest.writeString(this.alarmTriggerTime);
        dest.writeString(this.alarmTriggerTimeLocalized);
    }
}
