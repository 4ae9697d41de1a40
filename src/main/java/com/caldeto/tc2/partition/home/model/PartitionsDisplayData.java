package com.caldeto.tc2.partition.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Partition display data model
 * Tracks display of each partition
 **/
public class PartitionsDisplayData implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor below, so it reads back only the fields
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<PartitionsDisplayData> CREATOR = new Parcelable.Creator<PartitionsDisplayData>() {
        @Override
        public PartitionsDisplayData createFromParcel(Parcel in) {
            return new PartitionsDisplayData(in);
        }

        @Override
        public PartitionsDisplayData[] newArray(int size) {
            return new PartitionsDisplayData[size];
        }
    };
    public int armedStatus;
    public boolean canArm;
    public boolean canBypass;
    public int alarmStatus;
    public int troubleCount;
    // unique identifier
    public final int partitionId;
    public boolean isVisible;
    public boolean isSelected;
    public boolean isReady;
    public final String partitionName;
    public int faultCount;
    public boolean isPrimary;

    // Not written to the parcel
    public boolean isHighlighted;

    // The fields below are used by the multi-partition screens; not written to the parcel.
    /** The panel's arming state code of the partition (-999 when unknown). */
    public int armingState = -999;
    /** The raw status code the alarm texts are counted by (the arming state code). */
    public int statusCode;
    /** The status detail shown with the partition (its last alarm time). */
    public String statusDetail;
    /** The state of the last command sent to the partition. */
    public int commandStatus;
    /** The arm level of the partition (away, stay, night). */
    public int armedLevel;
    /** The partition's type; 101 can never be picked by select-all. */
    public int partitionType;
    public boolean isSelectable = true;
    public boolean hasAuthority = true;
    public boolean isLocked;

    /** A partition row as the alarm texts build it: display id, number, arming state, detail. */
    public PartitionsDisplayData(String id, int partitionNumber, int armingState, String statusDetail) {
        this(id, partitionNumber, 0, false);
        this.armingState = armingState;
        this.statusCode = armingState;
        this.statusDetail = statusDetail;
    }

    /**
     * A new instance starts visible, with every other flag false and the status and trouble counts
     * at 0 until they are set.
     */
    public PartitionsDisplayData(String partitionName, int partitionId, int totalFaultCount, boolean isPrimary) {
        this.partitionName = partitionName;
        this.partitionId = partitionId;
        this.isVisible = true;
        this.faultCount = totalFaultCount;
        this.isPrimary = isPrimary;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering one side without the other
     * shifts every later value. isPrimary and isHighlighted are never written, so a copy read back
     * has both false.
     */
    public PartitionsDisplayData(Parcel in) {
        partitionId = in.readInt();
        isVisible = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        partitionName = in.readString();
        faultCount = in.readInt();
        armedStatus = in.readInt();
        alarmStatus = in.readInt();
        troubleCount = in.readInt();
        canArm = in.readByte() != 0;
        canBypass = in.readByte() != 0;
        isReady = in.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a single byte, 1 or 0, and are read back as "not zero".
        dest.writeInt(partitionId);
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(partitionName);
        dest.writeInt(faultCount);
        dest.writeInt(armedStatus);
        dest.writeInt(alarmStatus);
        dest.writeInt(troubleCount);
        dest.writeByte((byte) (canArm ? 1 : 0));
        dest.writeByte((byte) (canBypass ? 1 : 0));
        dest.writeByte((byte) (isReady ? 1 : 0));
    }
}
