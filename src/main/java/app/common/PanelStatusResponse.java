/*
 * Gson-mapped panel status. It holds the configuration number, an update timestamp, partitions,
 * zones and trouble flags such as AC loss, low or missing battery, RF jam and bell supervision
 * failures. Equality uses every boolean flag except syncSecDeviceFlag, the partitions list in
 * order, and the zones matched by id and status in any order. configurationSequenceNumber and
 * lastUpdatedTimestampTicks do not count. hashCode uses the same flags and partitions but no
 * zones, so responses that are equal by the zone rule still hash alike.
 */
package app.common;

import com.google.gson.annotations.SerializedName;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.network.partition.Partitions;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A response that represents the security and other panel status
 */
public class PanelStatusResponse extends GetAllDevicesUsageResponse {

    /**
     * Gson reads each field from the key in its SerializedName, so renaming a field keeps the wire
     * name, but editing the annotation breaks parsing of existing JSON.
     */
    @SerializedName("ConfigurationSequenceNumber")
    private int configurationSequenceNumber;

    @SerializedName("PromptForImportSecuritySettings")
    private boolean promptForImportSecuritySettings;

    /**
     * Kept as the raw tick count from the JSON; nothing here converts it to a time.
     */
    @SerializedName("LastUpdatedTimestampTicks")
    private long lastUpdatedTimestampTicks;

    /**
     * Compared with ArrayList.equals, so both order and each Partitions.equals matter, and null
     * equals only null.
     */
    @SerializedName("Partitions")
    private ArrayList<Partitions> partitions;

    /**
     * In equals only each zone's id and status matter, regardless of order; hashCode leaves zones
     * out.
     */
    @SerializedName("Zones")
    private ArrayList<ZoneInfo> zones;

    @SerializedName("IsInACLoss")
    private boolean inACLoss;

    @SerializedName("IsInLowBattery")
    private boolean inLowBattery;

    @SerializedName("IsInBatteryMissing")
    private boolean inBatteryMissing;

    @SerializedName("IsInRfJam")
    private boolean inRfJam;

    @SerializedName("Bell1SupervisionFailure")
    private boolean bell1SupervisionFailure;

    /**
     * The one boolean flag that neither equals nor hashCode reads, so two responses differing only
     * here are equal.
     */
    @SerializedName("SyncSecDeviceFlag")
    private boolean syncSecDeviceFlag;

    @SerializedName("Bell2SupervisionFailure")
    private boolean bell2SupervisionFailure;

    public final boolean isPromptForImportSecuritySettings() {
        return promptForImportSecuritySettings;
    }

    public final boolean isSyncSecDeviceFlag(){
       return syncSecDeviceFlag;
    }

    public final ArrayList<ZoneInfo> getZones(){
        return zones;
    }
    public final boolean isBell1SupervisionFailure() {
        return bell1SupervisionFailure;
    }

    public final boolean isBell2SupervisionFailure() {
        return bell2SupervisionFailure;
    }

    public final boolean isInBatteryMissing() {
        return inBatteryMissing;
    }

    public final boolean isInRfJam() {
        return inRfJam;
    }

    public final void setConfigurationSequenceNumber(int configurationSequenceNumber) {
        this.configurationSequenceNumber = configurationSequenceNumber;
    }

    public final void setInBatteryMissing(boolean inBatteryMissing) {
        this.inBatteryMissing = inBatteryMissing;
    }

    public final void setInRfJam(boolean inRfJam) {
        this.inRfJam = inRfJam;
    }

    public final void setInACLoss(boolean inACLoss) {
        this.inACLoss = inACLoss;
    }
    public final void setInLowBattery(boolean inLowBattery){
        this.inLowBattery = inLowBattery;
    }
    public final void setLastUpdatedTimestampTicks(long lastUpdatedTimestampTicks) {
        this.lastUpdatedTimestampTicks = lastUpdatedTimestampTicks;
    }

    public final void setPartitions(ArrayList<Partitions> partitions) {
        this.partitions = partitions;
    }

    public final int getConfigurationSequenceNumber() {
        return configurationSequenceNumber;
    }

    public final void setPromptForImportSecuritySettings(boolean promptForImportSecuritySettings) {
        this.promptForImportSecuritySettings = promptForImportSecuritySettings;
    }

    public final void setSyncSecDeviceFlag(boolean syncSecDeviceFlag) {
        this.syncSecDeviceFlag = syncSecDeviceFlag;
    }

    /**
     * Requires exactly the same class, so an instance of a subclass never equals a
     * PanelStatusResponse.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final PanelStatusResponse other = (PanelStatusResponse) obj;
        if(inACLoss != other.inACLoss){
            return false;
        }
        if(promptForImportSecuritySettings != other.promptForImportSecuritySettings){
            return false;
        }
        if(inLowBattery != other.inLowBattery){
            return false;
        }
        if(inBatteryMissing != other.inBatteryMissing){
            return false;
        }
        if(inRfJam != other.inRfJam){
            return false;
        }if(bell1SupervisionFailure != other.bell1SupervisionFailure){
            return false;
        }
        if(bell2SupervisionFailure != other.bell2SupervisionFailure){
            return false;
        }
        if(partitions != null ? !partitions.equals(other.partitions) : other.partitions != null){
            return false;
        }
        // Zones compare by id, not position. Each zone here needs a zone in the other response
        // with the same id and status, and both lists must hold the same number of zones. An empty
        // list here matches a null one there. Example: here {1: A}, there {2: B, 1: A} →
        // not equal.
        if(zones == null) {
            return other.zones == null;
        }
        else{
            // The size check runs only when the other list exists; with a null other list the loop
            // fails on the first zone here.
            if(other.zones != null && other.zones.size() != zones.size()){
                return false;
            }
            for(ZoneInfo zone: zones){
                if(other.zones == null){
                    return false;
                }
                boolean isEquals = false;
                // the first zone of the other response with the same id decides
                for(ZoneInfo otherZone: other.zones){
                    // Zone ids are compared with ==, and status too, on whatever getZoneId and
                    // getZoneStatus return.
                    if(zone.getZoneId() == otherZone.getZoneId()){
                        isEquals = zone.getZoneStatus() == otherZone.getZoneStatus();
                        break;
                    }
                }
                // A zone with no id match, or with a different status, leaves isEquals false and
                // ends the comparison.
                if(isEquals){
                    continue;
                }
                return  false;
            }
        }
        return true;
    }

    public final void setZones(ArrayList<ZoneInfo> zones) {
        this.zones = zones;
    }

    @Override
    public final int hashCode() {
        // Zones are left out because equals ignores their order; hashing the list would depend on
        // order and could give equal responses different hashes.
        return Objects.hash(inACLoss, promptForImportSecuritySettings, inLowBattery, inBatteryMissing,
                inRfJam, bell1SupervisionFailure, bell2SupervisionFailure, partitions);
    }

    public final boolean isInACLoss() {
        return inACLoss;
    }

    public final boolean isInLowBattery() {
        return inLowBattery;
    }

    public final long getLastUpdatedTimestampTicks() {
        return lastUpdatedTimestampTicks;
    }

    public final ArrayList<Partitions> getPartitions() {
        return partitions;
    }
}
