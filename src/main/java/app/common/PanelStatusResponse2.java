/*
 * Gson model of a panel status reply: the nested panel status, read from either the
 * PanelMetadataAndStatus or the PanelStatus key, plus alarm-responded and cover-tampered flags.
 * copy rebuilds the status field by field, putting each partition and zone into a new object in a
 * new list, so the copy's lists and entries are separate objects from this instance's. Equality
 * and hash use only the nested panel status, so two replies differing just in the flags are equal.
 * The status callbacks read getPanelStatus to fill CommonCache.
 */
package app.common;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.network.partition.Partitions;

import java.util.ArrayList;
import java.util.Iterator;

public class PanelStatusResponse2 extends ApiResponse {
    /**
     * Gson writes the PanelMetadataAndStatus key and, when reading, accepts either that key or
     * PanelStatus.
     */
    @com.google.gson.annotations.SerializedName(alternate = {"PanelStatus"}, value = "PanelMetadataAndStatus")
    private PanelStatusResponse panelStatus;
    @com.google.gson.annotations.SerializedName("IsAlarmResponded")
    private boolean alarmResponded;
    @com.google.gson.annotations.SerializedName("IsCoverTampered")
    private boolean coverTampered;

    public final void setCoverTampered(boolean z) {
        this.coverTampered = z;
    }

    public final void setPanelStatus(PanelStatusResponse panelStatusResponse) {
        this.panelStatus = panelStatusResponse;
    }

    /**
     * Needs panelStatus and its partitions and zones lists to be non-null, otherwise a
     * NullPointerException is thrown; the inherited result code and data are not carried over and
     * stay at 0 and empty.
     */
    public final PanelStatusResponse2 copy() {
        PanelStatusResponse2 panelStatusResponse2 = new PanelStatusResponse2();
        boolean z = this.alarmResponded;
        panelStatusResponse2.alarmResponded = z;
        boolean z2 = this.coverTampered;
        panelStatusResponse2.coverTampered = z2;
        PanelStatusResponse panelStatusResponse = this.panelStatus;
        // Any PanelStatusResponse field not set below keeps the value a newly constructed instance
        // has.
        PanelStatusResponse statusCopy = new PanelStatusResponse();
        statusCopy.setConfigurationSequenceNumber(panelStatusResponse.getConfigurationSequenceNumber());
        statusCopy.setInACLoss(panelStatusResponse.isInACLoss());
        statusCopy.setPromptForImportSecuritySettings(panelStatusResponse.isPromptForImportSecuritySettings());
        statusCopy.setInLowBattery(panelStatusResponse.isInLowBattery());
        statusCopy.setInBatteryMissing(panelStatusResponse.isInBatteryMissing());
        statusCopy.setInRfJam(panelStatusResponse.isInRfJam());
        statusCopy.setSyncSecDeviceFlag(panelStatusResponse.isSyncSecDeviceFlag());
        statusCopy.setLastUpdatedTimestampTicks(panelStatusResponse.getLastUpdatedTimestampTicks());
        ArrayList<Partitions> partitions = panelStatusResponse.getPartitions();
        ArrayList<Partitions> arrayList = new ArrayList<>();
        // Each partition becomes a new object, including the index and changed fields, which are
        // assigned directly rather than through setters.
        Iterator<Partitions> it = partitions.iterator();
        while (it.hasNext()) {
            Partitions partitions2 = it.next();
            Partitions partitions3 = new Partitions();
            partitions3.setLocked(partitions2.isLocked());
            partitions3.setOverrideTimeStamp(partitions2.getOverrideTimeStamp());
            partitions3.setOverrideArmingState(partitions2.getOverrideArmingState());
            partitions3.setFireEnabled(partitions2.isFireEnabled());
            partitions3.setNightStayEnabled(partitions2.isNightStayEnabled());
            partitions3.setCommonEnabled(partitions2.isCommonEnabled());
            partitions3.setArmingState(partitions2.getArmingState());
            partitions3.setPartitionName(partitions2.getPartitionName());
            partitions3.setArmingState(partitions2.getArmingState());
            partitions3.setPartitionId(partitions2.getPartitionId());
            partitions3.setStayArmed(partitions2.isStayArmed());
            partitions3.index = partitions2.index;
            partitions3.changed = partitions2.changed;
            arrayList.add(partitions3);
        }
        statusCopy.setPartitions(arrayList);
        ArrayList<ZoneInfo> zones = panelStatusResponse.getZones();
        ArrayList<ZoneInfo> arrayList2 = new ArrayList<>();
        // Zones are rebuilt the same way, and order is preserved because both lists are filled in
        // iteration order.
        Iterator<ZoneInfo> it2 = zones.iterator();
        while (it2.hasNext()) {
            ZoneInfo zoneInfo = it2.next();
            ZoneInfo zoneInfo2 = new ZoneInfo();
            zoneInfo2.setZoneId( zoneInfo.getZoneId());
            zoneInfo2.setZoneTypeId( zoneInfo.getZoneTypeId());
            zoneInfo2.setZoneStatus( zoneInfo.getZoneStatus());
            zoneInfo2.setFaulted( zoneInfo.isFaulted());
            zoneInfo2.setInTrouble( zoneInfo.isInTrouble());
            zoneInfo2.setBypassed( zoneInfo.isBypassed());
            zoneInfo2.setInAlarm( zoneInfo.isInAlarm());
            zoneInfo2.setPartitionId( zoneInfo.getPartitionId());
            zoneInfo2.setTampered( zoneInfo.isTampered());
            zoneInfo2.setCanBeBypassed( zoneInfo.getCanBeBypassed());
            zoneInfo2.zoneName = zoneInfo.zoneName;
            // The copy's description is whatever resolveZoneDescription(null) returns for the
            // source zone, fixed at copy time.
            zoneInfo2.setZoneDescription( zoneInfo.resolveZoneDescription(null));
            zoneInfo2.setZoneStatusDescription( zoneInfo.getZoneStatusDescription());
            zoneInfo2.isTemporary = zoneInfo.isTemporary;
            zoneInfo2.isConfigured = zoneInfo.isConfigured;
            zoneInfo2.setAlarmTriggerTime( zoneInfo.getAlarmTriggerTime());
            arrayList2.add(zoneInfo2);
        }
        statusCopy.setZones(arrayList2);
        panelStatusResponse2.panelStatus = statusCopy;
        return panelStatusResponse2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a PanelStatusResponse2,
        // which keeps equals symmetric.
        if (obj != null && getClass() == obj.getClass()) {
            PanelStatusResponse panelStatusResponse = this.panelStatus;
            PanelStatusResponse panelStatusResponse2 = ((PanelStatusResponse2) obj).panelStatus;
            // Two null statuses count as equal; the alarm and tamper flags and the inherited
            // result fields are not compared.
            return panelStatusResponse != null ? panelStatusResponse.equals(panelStatusResponse2) : panelStatusResponse2 == null;
        }
        return false;
    }

    public final PanelStatusResponse getPanelStatus() {
        return this.panelStatus;
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash; a null
        // status hashes to 0.
        return panelStatus != null ? panelStatus.hashCode() : 0;
    }

    /** Whether the alarm was already verified or cancelled from the alarm view. */
    public final boolean isRapidViewCancelled() {
        return isAlarmResponded();
    }

    public final boolean isAlarmResponded() {
        return this.alarmResponded;
    }

    public final boolean isCoverTampered() {
        return this.coverTampered;
    }

    /**
     * One-way: no method in this class sets the flag back to false.
     */
    public final void markAlarmResponded() {
        this.alarmResponded = true;
    }
}
