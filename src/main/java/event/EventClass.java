package event;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** An event class of the location's event metadata (e.g. 10000 for zone events) with its event types. */
public class EventClass {
    @SerializedName("EventClassId")
    private Long eventClassId = 0L;

    @SerializedName("EventTypeCollection")
    private ArrayList<EventType> eventTypeCollection = new ArrayList<>();

    public Long getEventClassId() {
        return eventClassId;
    }

    public ArrayList<EventType> getEventTypeCollection() {
        return eventTypeCollection;
    }
}
