package event;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.common.ApiResponse;

/** The location's event metadata: the event classes with their event types. */
public class EventClassListResponse extends ApiResponse {
    @SerializedName("EventClassCollection")
    private ArrayList<EventClass> eventClassCollection = new ArrayList<>();

    /** The location's scene limitations as "key=value" pairs joined by '&' (e.g. Randomize=1). */
    @SerializedName("LocationLimitations")
    private String locationLimitations;

    public String getLocationLimitations() {
        return locationLimitations;
    }

    public ArrayList<EventClass> getEventClassCollection() {
        return eventClassCollection;
    }
}
