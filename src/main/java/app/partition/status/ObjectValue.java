package app.partition.status;

import an.a_2;
import an.c_2;

import app.event2.EventRecord2;

import com.caldeto.tc2.network.signalr.models.partitionstatus.Partition;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of a partition status update: partitions and events.
 */
public class ObjectValue {

    /**
     * Initialised empty so the getters return a list rather than null unless the field is
     * overwritten.
     */
    @c_2("Partition")
    @a_2
    private List<Partition> partitions = new ArrayList<>();

    @c_2("Events")
    @a_2
    private List<EventRecord2> events = new ArrayList<>();

    @c_2("LocationID")
    @a_2
    private Integer locationId;

    @c_2("DeviceID")
    @a_2
    private Integer deviceId;

    @c_2("LocaleId")
    @a_2
    private Integer localeId;

    /**
     * Returns the field itself, so changes a caller makes alter this payload.
     */
    public List<EventRecord2> getEvents() {
        return events;
    }

    public List<Partition> getPartitions() {
        return partitions;
    }

    @Override
    public String toString() {
        return "ObjectValue{" +
                "partition=" + partitions +
                ", events=" + events +
                ", locationID=" + locationId +
                ", deviceID=" + deviceId +
                ", localeId=" + localeId +
                '}';
    }
}
