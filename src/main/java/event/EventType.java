package event;

import com.google.gson.annotations.SerializedName;

/**
 * An event type of the location's event metadata (e.g. a camera notification or a zone event):
 * its id, class, text, priority, and whether the user has it switched on.
 */
public class EventType {
    @SerializedName("EventClassId")
    public int eventClassId;

    @SerializedName("EventTypeDescription")
    public String eventTypeDescription;

    @SerializedName("EventTypeId")
    private long eventTypeId;

    @SerializedName("Priority")
    public int priority;

    @SerializedName("IsEnabled")
    public boolean enabled;

    @SerializedName("EventTypeCapabilities")
    private long eventTypeCapabilities;

    @SerializedName("EventModifierCollection")
    private java.util.ArrayList<EventModifier> eventModifierCollection;

    public long getEventTypeCapabilities() {
        return eventTypeCapabilities;
    }

    public java.util.ArrayList<EventModifier> getEventModifierCollection() {
        return eventModifierCollection;
    }

    public long getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(long eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getEventTypeDescription() {
        return eventTypeDescription;
    }
}
