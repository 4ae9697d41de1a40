/*
 * Gson-mapped payload with Zones, Events, ConnectionID, DeviceID and LocationID keys. The
 * constructor starts both lists empty, and Gson uses that no-argument constructor, so an absent
 * key leaves an empty list rather than null. The getters hand out those same list objects.
 */
package zonedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.event2.EventRecord2;

import java.util.ArrayList;
import java.util.List;

public class ObjectValue {
    @Expose
    @SerializedName("Zones")
    private List<Zone> zones;

    @Expose
    @SerializedName("Events")
    private List<EventRecord2> eventRecords;

    @Expose
    @SerializedName("ConnectionID")
    private String mConnectionID;

    @Expose
    @SerializedName("DeviceID")
    private Integer mDeviceID;

    @Expose
    @SerializedName("LocationID")
    private Integer mLocationID;

    public ObjectValue() {
        this.zones = new ArrayList<>();
        this.eventRecords = new ArrayList<>();
    }

    public final List<EventRecord2> getEventRecords() {
        return this.eventRecords;
    }

    public final List<Zone> getZoneList() {
        return this.zones;
    }

    @Override
    public final String toString() {
        // Prints all five fields, including the three that have no getter.
        return "ObjectValue{Zones=" + this.zones + ", Events=" + this.eventRecords + ", ConnectionID='" + this.mConnectionID + "', LocationID=" + this.mLocationID + ", DeviceID=" + this.mDeviceID + "}";
    }
}
