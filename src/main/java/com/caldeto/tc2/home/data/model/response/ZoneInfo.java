/*
 * Holds one zone's state as read from JSON by Gson and passed between Android components as a
 * Parcelable. Gson fills the annotated fields. zoneName, isTemporary, isConfigured and enabled are
 * set from outside, and setZoneStatus derives statusFlags from zoneStatus. writeToParcel and the
 * Parcel constructor must keep the same field order. batteryLevel, signalStrength and deviceType
 * are not written, so a copy rebuilt from a parcel has 0, 0 and -1 for them.
 * resolveZoneDescription fills zoneDescription lazily, which changes what equals and hashCode see.
 */
package com.caldeto.tc2.home.data.model.response;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import app.common.ZoneStatusUtils;
import session.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

public class ZoneInfo implements Parcelable {
    @SerializedName("ZoneID")
    private int zoneId;
    @SerializedName("ZoneTypeID")
    private int zoneTypeId;
    @SerializedName("ZoneStatus")
    private int zoneStatus;
    @SerializedName("IsFaulted")
    private boolean isFaulted;
    @SerializedName("IsInTrouble")
    private boolean isInTrouble;
    @SerializedName("IsBypassed")
    private boolean isBypassed;
    @SerializedName("IsLowBattery")
    private boolean lowBattery;
    @SerializedName("IsInAlarm")
    private boolean isInAlarm;
    /**
     * Gson reads the partition from either "PartitionID" or "PartitionId" and writes it as
     * "PartitionID".
     */
    @SerializedName(value = "PartitionID", alternate = "PartitionId")
    private int partitionId;
    @SerializedName("IsTampered")
    private boolean isTampered;
    /**
     * Defaults to 1, so a zone whose JSON lacks CanBeBypassed counts as bypassable in
     * isBypassable.
     */
    @SerializedName("CanBeBypassed")
    private int canBeBypassed = 1;
    @SerializedName("Batterylevel")
    private int batteryLevel;
    @SerializedName("Signalstrength")
    private int signalStrength;
    @SerializedName("ZoneDescription")
    private String zoneDescription;
    @SerializedName("ZoneStatusDescription")
    private String zoneStatusDescription = "";
    /**
     * -1 is kept until JSON or setDeviceType supplies a value; an unparcelled copy also holds -1
     * because this field is not parceled.
     */
    @SerializedName("DeviceType")
    private int deviceType = -1;
    @SerializedName("AlarmTriggerTime")
    private String alarmTriggerTime;
    @SerializedName("zoneAdditionalInfo")
    private ZoneAdditionalInfo zoneAdditionalInfo;

    public String zoneName;
    public boolean isTemporary;
    public boolean isConfigured;

    public boolean enabled = false;
    /**
     * Holds one entry per set status bit, built by setZoneStatus; it stays null after the (zoneId,
     * zoneStatus) constructor, which writes zoneStatus directly.
     */
    public ArrayList<Integer> statusFlags;

    /**
     * Gson uses this constructor and then fills the annotated fields, so the field initializers
     * above hold for any keys the JSON lacks.
     */
    public ZoneInfo() {

    }

    /**
     * Goes through setZoneStatus so statusFlags matches zoneStatus; partition, the booleans and
     * zoneDescription keep their defaults.
     */
    public ZoneInfo(String zoneName, int zoneId, int zoneTypeId, int zoneStatus, int canBeBypassed) {
        this.zoneId = zoneId;
        this.canBeBypassed = canBeBypassed;
        this.zoneName = zoneName;
        this.setZoneStatus(zoneStatus);
        this.zoneTypeId = zoneTypeId;
    }

    public ZoneInfo(int zoneId, int zoneStatus) {
        this.zoneId = zoneId;
        this.zoneStatus = zoneStatus;
    }

    /**
     * Sets zoneName to "" and zoneTypeId to 0; with a non-empty description,
     * resolveZoneDescription does no lookup.
     */
    public ZoneInfo(int zoneId, String zoneDescription, int zoneStatus, int canBeBypassed) {
        this.zoneId = zoneId;
        this.canBeBypassed = canBeBypassed;
        this.zoneName = "";
        this.setZoneStatus(zoneStatus);
        this.zoneTypeId = 0;
        this.zoneDescription = zoneDescription;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * shifts every later value. statusFlags is created empty first because readList appends into
     * an existing list.
     */
    public ZoneInfo(Parcel in) {
        zoneId = in.readInt();
        zoneTypeId = in.readInt();
        zoneStatus = in.readInt();
        isFaulted = in.readByte() != 0;
        isInTrouble = in.readByte() != 0;
        isBypassed = in.readByte() != 0;
        lowBattery = in.readByte() != 0;
        isInAlarm = in.readByte() != 0;
        partitionId = in.readInt();
        isTampered = in.readByte() != 0;
        canBeBypassed = in.readInt();
        zoneName = in.readString();
        zoneDescription = in.readString();
        statusFlags = new ArrayList<>();
        zoneStatusDescription = in.readString();
        isTemporary = in.readByte() != 0;
        isConfigured = in.readByte() != 0;
        alarmTriggerTime = in.readString();
        zoneAdditionalInfo = (ZoneAdditionalInfo) in.readParcelable(ZoneAdditionalInfo.class.getClassLoader());
        this.enabled = in.readByte() != 0;
        in.readList(this.statusFlags, Integer.class.getClassLoader());
    }

    /**
     * Android uses this through the Parcelable contract to rebuild single ZoneInfo objects and
     * arrays of them from a parcel.
     */
    public static final Creator<ZoneInfo> CREATOR = new Creator<ZoneInfo>() {
        @Override
        public ZoneInfo createFromParcel(Parcel in) {
            return new ZoneInfo(in);
        }

        @Override
        public ZoneInfo[] newArray(int size) {
            return new ZoneInfo[size];
        }
    };

    public final boolean isInTrouble() {
        return isInTrouble;
    }

    public final boolean isBypassed() {
        return isBypassed;
    }

    public final boolean isInAlarm() {
        return isInAlarm;
    }

    /** getPartitionId under the spelling some adapters use. */
    public final int getPartitionID() {
        return partitionId;
    }

    public final int getPartitionId() {
        return partitionId;
    }

    public final boolean isFaulted() {
        return isFaulted;
    }

    public final boolean isTampered() {
        return isTampered;
    }

    public final int getZoneId() {
        return zoneId;
    }

    public final int getZoneStatus() {
        return zoneStatus;
    }

    public final int getZoneTypeId() {
        return zoneTypeId;
    }

    /**
     * May be null; resolveZoneDescription fills it from a lookup when it is empty.
     */
    public final String getZoneDescription() {
        return zoneDescription;
    }

    public final String getZoneStatusDescription() {
        return zoneStatusDescription;
    }

    public final int getDeviceType() {
        return deviceType;
    }

    public final String getAlarmTriggerTime() {
        return alarmTriggerTime;
    }

    public final ZoneAdditionalInfo getZoneAdditionalInfo() {
        return zoneAdditionalInfo;
    }

    public final void setPartitionId(int partitionId) {
        this.partitionId = partitionId;
    }

    public final void setFaulted(boolean isFaulted) {
        this.isFaulted = isFaulted;
    }

    public final void setInTrouble(boolean inTrouble) {
        isInTrouble = inTrouble;
    }

    public final void setBypassed(boolean bypassed) {
        isBypassed = bypassed;
    }

    public final void setInAlarm(boolean inAlarm) {
        isInAlarm = inAlarm;
    }

    public final void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public final void setTampered(boolean tampered) {
        isTampered = tampered;
    }

    /**
     * True when the session has the bypass check turned off, or when canBeBypassed is nonzero. For
     * example, with the check on and canBeBypassed 0, it returns false.
     */
    public final boolean isBypassable() {
        return !SessionManager.isBypassCheckEnabled() || this.canBeBypassed != 0;
    }

    public final void setZoneDescription(String zoneDescription) {
        this.zoneDescription = zoneDescription;
    }

    /**
     * Replaces statusFlags with a new list instead of editing the old one, so a list taken earlier
     * does not change.
     */
    public final void setZoneStatus(int zoneStatus) {
        this.zoneStatus = zoneStatus;
        statusFlags = new ArrayList<>();

        // collect each set status bit as its own flag
        if ((zoneStatus & 8) == 8) {
            statusFlags.add(8);
        }
        if ((zoneStatus & 2) == 2) {
            statusFlags.add(2);
        }
        if ((zoneStatus & 0x100) == 256) {
            statusFlags.add(256);
        }
        if ((zoneStatus & 0x10) == 16) {
            statusFlags.add(16);
        }
        if ((zoneStatus & 1) == 1) {
            statusFlags.add(1);
        }
        if ((zoneStatus & 0x20) == 32) {
            statusFlags.add(32);
        }
        if ((zoneStatus & 0x40) == 64) {
            statusFlags.add(64);
        }
        if ((zoneStatus & 0x80) == 128) {
            statusFlags.add(128);
        }

        if ((zoneStatus & 0x200) == 512) {
            statusFlags.add(512);
        }

        // This keeps the list from ever being empty; status 0, or a value with only unexamined
        // bits such as 4, gives [0].
        if (statusFlags.isEmpty()) {
            // if no flags found, add 0
            statusFlags.add(0);
        }
    }

    public final void setAlarmTriggerTime(String alarmTriggerTime) {
        this.alarmTriggerTime = alarmTriggerTime;
    }

    public final void setCanBeBypassed(int canBeBypassed) {
        this.canBeBypassed = canBeBypassed;
    }

    public final int getCanBeBypassed() {
        return this.canBeBypassed;
    }

    public final void setZoneStatusDescription(String zoneStatusDescription) {
        this.zoneStatusDescription = zoneStatusDescription;
    }

    public final void setZoneTypeId(int zoneTypeId) {
        this.zoneTypeId = zoneTypeId;
    }

    public final void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Battery level and signal strength come only from JSON; they have no setter and are not
     * parceled.
     */
    public final int getBatteryLevel() {
        return batteryLevel;
    }

    public final int getSignalStrength() {
        return signalStrength;
    }

    /**
     * Same result as resolveZoneDescription, including storing the name it looks up.
     */
    public final String getDisplayName(Context context) {
        return resolveZoneDescription(context);
    }

    /**
     * When zoneDescription is null or empty and a context is given, fetches a name for zoneId from
     * ZoneStatusUtils and stores it, so later calls return it without a lookup. With a null
     * context it returns the stored value unchanged, which may be null. Storing the name changes
     * equals and hashCode.
     */
    public final String resolveZoneDescription(Context context) {
        if (TextUtils.isEmpty(this.zoneDescription) && context != null) {
            this.zoneDescription = ZoneStatusUtils.getZoneName(this.zoneId, context);
        }

        return this.zoneDescription;
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The order here must match ZoneInfo(Parcel), so a new field goes at the same position in
     * both. Booleans are written as single bytes, 1 or 0.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zoneId);
        dest.writeInt(zoneTypeId);
        dest.writeInt(zoneStatus);
        dest.writeByte((byte) (isFaulted ? 1 : 0));
        dest.writeByte((byte) (isInTrouble ? 1 : 0));
        dest.writeByte((byte) (isBypassed ? 1 : 0));
        dest.writeByte((byte) (lowBattery ? 1 : 0));
        dest.writeByte((byte) (isInAlarm ? 1 : 0));
        dest.writeInt(partitionId);
        dest.writeByte((byte) (isTampered ? 1 : 0));
        dest.writeInt(canBeBypassed);
        dest.writeString(zoneName);
        dest.writeString(zoneDescription);
        dest.writeString(zoneStatusDescription);
        dest.writeByte((byte) (isTemporary ? 1 : 0));
        dest.writeByte((byte) (isConfigured ? 1 : 0));
        dest.writeString(alarmTriggerTime);
        dest.writeParcelable(zoneAdditionalInfo, 1);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeList(this.statusFlags);
    }


    /**
     * Compares fifteen fields but not deviceType, batteryLevel, signalStrength,
     * zoneAdditionalInfo, isTemporary, isConfigured, enabled or statusFlags, so two zones that
     * differ only in those fields are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ZoneInfo zoneInfo = (ZoneInfo) o;

        if (zoneId != zoneInfo.zoneId) return false;
        if (zoneTypeId != zoneInfo.zoneTypeId) return false;
        if (zoneStatus != zoneInfo.zoneStatus) return false;
        if (isFaulted != zoneInfo.isFaulted) return false;
        if (isInTrouble != zoneInfo.isInTrouble) return false;
        if (isBypassed != zoneInfo.isBypassed) return false;
        if (lowBattery != zoneInfo.lowBattery) return false;
        if (isInAlarm != zoneInfo.isInAlarm) return false;
        if (partitionId != zoneInfo.partitionId) return false;
        if (isTampered != zoneInfo.isTampered) return false;
        if (canBeBypassed != zoneInfo.canBeBypassed) return false;
        if (!Objects.equals(alarmTriggerTime, zoneInfo.alarmTriggerTime)) return false;
        if (zoneName != null ? !zoneName.equals(zoneInfo.zoneName) : zoneInfo.zoneName != null)
            return false;
        if (zoneDescription != null ? !zoneDescription.equals(zoneInfo.zoneDescription) : zoneInfo.zoneDescription != null)
            return false;
        return zoneStatusDescription != null ? zoneStatusDescription.equals(zoneInfo.zoneStatusDescription) : zoneInfo.zoneStatusDescription == null;
    }

    /**
     * Hashes the same fifteen fields that equals compares, so equal objects get equal hashes; a
     * field added to one method must be added to the other.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(zoneId, zoneTypeId, zoneStatus, isFaulted, isInTrouble, isBypassed,
                lowBattery, isInAlarm, partitionId, isTampered, canBeBypassed, alarmTriggerTime,
                zoneName, zoneDescription, zoneStatusDescription);
    }
}
