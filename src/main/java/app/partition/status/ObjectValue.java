/*
 * Holds the body of a partition status message, which Gson fills from JSON keys such as
 * "Partition" and "Events". The getters expose only the two lists, and toString prints all five
 * fields.
 */
package app.partition.status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.event2.EventRecord2;

import com.caldeto.tc2.network.signalr.models.partitionstatus.Partition;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload of a partition status update: partitions and events.
 */
public class ObjectValue {

    /**
     * Starts as an empty list, so getPartitions returns a list rather than null when the JSON has
     * no "Partition" key.
     */
    @SerializedName("Partition")
    @Expose
    private List<Partition> partitions = new ArrayList<>();

    @SerializedName("Events")
    @Expose
    private List<EventRecord2> events = new ArrayList<>();

    @SerializedName("LocationID")
    @Expose
    private Integer locationId;

    @SerializedName("DeviceID")
    @Expose
    private Integer deviceId;

    @SerializedName("LocaleId")
    @Expose
    private Integer localeId;

    /**
     * Returns the field itself rather than a copy, so callers see any change made to it and can
     * change it in place.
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
