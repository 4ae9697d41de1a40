package zonedata;

import an.a_2;
import an.c_2;

/**
 * All fields are boxed and stay null when absent. Unboxing them to int can throw
 * NullPointerException.
 */
public class Zone {

    @a_2
    @c_2("PartitionID")
    private Integer mPartitionID;

    @a_2
    @c_2("ZoneID")
    private Integer mZoneID;

    @a_2
    @c_2("ZoneStatus")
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
        // Only used for logging; the field order differs from declaration order.
        return "Zone{ZoneID=" + this.mZoneID + ", ZoneStatus=" + this.mZoneStatus + ", PartitionID=" + this.mPartitionID + "}";
    }
}
