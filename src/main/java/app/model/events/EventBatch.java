/*
 * Gson-mapped batch holding device, locale and location ids plus an event list, each bound to a
 * JSON key and marked @Expose so exposure-filtered Gson instances include it.
 */
package app.model.events;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;

import app.event2.EventRecord2;

import java.util.ArrayList;
import java.util.List;

/**
 * EventBatch
 * Contains List of Events.
 */
public class EventBatch {
    @Expose
    @SerializedName("DeviceID")
    private long deviceId;

    @Expose
    @SerializedName("LocaleId")
    private long localeId;

    @Expose
    @SerializedName("LocationID")
    private long locationId;

    @Expose
    @SerializedName("Events")
    private List<EventRecord2> events = new ArrayList<>();

    public final List<EventRecord2> getEvents() {
        return events;
    }

}
