/*
 * Gson model for a status payload: panel flags, event records and connection, location and device
 * ids, with a toString for logging.
 */
package app.panel3;

import app.event2.EventRecord2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjectValue {
    @SerializedName("PanelFlags")
    @Expose
    private PanelFlags panelFlags;

    /**
     * The no-argument constructor runs this initializer, so a missing Events key leaves an empty
     * list rather than null.
     */
    @SerializedName("Events")
    @Expose
    private List<EventRecord2> events = new ArrayList<>();

    @SerializedName("ConnectionID")
    @Expose
    private String connectionId;

    /**
     * Boxed Integer so an absent key stays null instead of becoming zero.
     */
    @SerializedName("LocationID")
    @Expose
    private Integer locationId;

    @SerializedName("DeviceID")
    @Expose
    private Integer deviceId;

    public final List<EventRecord2> getEvents() {
        return events;
    }

    public final PanelFlags getPanelFlags() {
        return panelFlags;
    }

    @Override
    public final String toString() {
        return "ObjectValue{" +
                "PanelFlags=" + panelFlags +
                ", Events=" + events +
                ", ConnectionID='" + connectionId + '\'' +
                ", LocationID=" + locationId +
                ", DeviceID=" + deviceId +
                '}';
    }
}
