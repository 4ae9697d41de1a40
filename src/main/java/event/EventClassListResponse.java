package event;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.common.ApiResponse;

/** The location's event metadata: the event classes with their event types. */
public class EventClassListResponse extends ApiResponse {
    @SerializedName("EventClassCollection")
    private ArrayList<EventClass> eventClassCollection = new ArrayList<>();

    public ArrayList<EventClass> getEventClassCollection() {
        return eventClassCollection;
    }
}
