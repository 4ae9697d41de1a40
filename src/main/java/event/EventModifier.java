package event;

import com.google.gson.annotations.SerializedName;

/** A modifier of an event type in the event metadata; for zone event types its id is the zone id. */
public class EventModifier {
    @SerializedName("EventModifierId")
    private Long eventModifierId = 0L;

    @SerializedName("EventModifierDescription")
    private String eventModifierDescription;

    @SerializedName("DeviceId")
    private Long deviceId = 0L;

    public Long getEventModifierId() {
        return eventModifierId;
    }

    public String getEventModifierDescription() {
        return eventModifierDescription;
    }

    public Long getDeviceId() {
        return deviceId;
    }
}
