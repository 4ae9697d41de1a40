/*
 * Gson-mapped zone entry holding partition id, zone id and zone status as boxed Integers. Each is
 * null when its key is missing from the JSON. Getters are read-only, and toString prints all three
 * values.
 */
package zonedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Zone {

    @Expose
    @SerializedName("PartitionID")
    private Integer mPartitionID;

    @Expose
    @SerializedName("ZoneID")
    private Integer mZoneID;

    @Expose
    @SerializedName("ZoneStatus")
    private Integer mZoneStatus;

    public final Integer getPartitionID() {
        return this.mPartitionID;
    }

    public final Integer getZoneID() {
        return this.mZoneID;
    }

    public final Integer getZoneStatus() {
        return this.mZoneStatus;
    }

    @Override
    public final String toString() {
        return "Zone{ZoneID=" + this.mZoneID + ", ZoneStatus=" + this.mZoneStatus + ", PartitionID=" + this.mPartitionID + "}";
    }
}
