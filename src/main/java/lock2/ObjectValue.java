/*
 * Gson model for the body of a lock status: one LockStatusInfo, a list of EventRecord2 events, and
 * location, device and locale ids.
 */
package lock2;

import app.event2.EventRecord2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjectValue
{

    @Expose
    @SerializedName("Locks")
    private LockStatusInfo locks;
    /**
     * The list starts empty. Because Gson builds this class through its no-argument constructor,
     * the list stays empty rather than null when "Events" is absent.
     */
    @Expose
    @SerializedName("Events")
    private List<EventRecord2> events = new ArrayList<EventRecord2>();
    /**
     * The three id fields have no getters and show only in toString.
     */
    @Expose
    @SerializedName("LocationID")
    private Integer locationId;
    @Expose
    @SerializedName("DeviceID")
    private Integer deviceId;
    @Expose
    @SerializedName("LocaleId")
    private Integer localeId;

    public List<EventRecord2> getEvents() {
        return events;
    }

    public LockStatusInfo getLocks() {
        return locks;
    }

    @Override
    public String toString() {
        return "ObjectValue{" +
                "Locks=" + locks +
                ", events=" + events +
                ", locationID=" + locationId +
                ", deviceID=" + deviceId +
                ", localeId=" + localeId +
                '}';
    }
}
