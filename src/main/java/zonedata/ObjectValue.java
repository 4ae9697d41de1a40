package zonedata;

import an.a_2;
import an.c_2;
import app.event2.EventRecord2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Zones, Events, ConnectionID, DeviceID and LocationID fields of a zone-status payload.
 */
public class ObjectValue {
    @a_2
    @c_2("Zones")
    private List<Zone> zones;

    @a_2
    @c_2("Events")
    private List<EventRecord2> eventRecords;

    @a_2
    @c_2("ConnectionID")
    private String mConnectionID;

    @a_2
    @c_2("DeviceID")
    private Integer mDeviceID;

    @a_2
    @c_2("LocationID")
    private Integer mLocationID;

    /**
     * Both lists start empty, so a newly built instance returns non-null lists.
     */
    public ObjectValue() {
        this.zones = new ArrayList<>();
        this.eventRecords = new ArrayList<>();
    }

    /**
     * Returns the live list rather than a copy.
     */
    public final List<EventRecord2> getEventRecords() {
        return this.eventRecords;
    }

    public final List<Zone> getZoneList() {
        return this.zones;
    }

    @Override
    public final String toString() {
        return "ObjectValue{Zones=" + this.zones + ", Events=" + this.eventRecords + ", ConnectionID='" + this.mConnectionID + "', LocationID=" + this.mLocationID + ", DeviceID=" + this.mDeviceID + "}";
    }
}
