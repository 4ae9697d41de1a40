/*
 * Holds the list of event type filters, annotated for Gson so it can be filled from JSON or set
 * through the setter; the base constructor receives the fixed code 1006.
 */
package com.caldeto.tc2.core.data.model.response.events;

import com.google.gson.annotations.SerializedName;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.EventTypeFilter;

import java.util.ArrayList;

public class EventTypeFilterResponse extends BaseResponseModel {

    /**
     * Gson maps the JSON key EventTypeFilters onto this field. If the key is absent, the list
     * stays null rather than empty.
     */
    @SerializedName("EventTypeFilters")
    private ArrayList<EventTypeFilter> eventTypeFilterArrayList;

    public EventTypeFilterResponse() {
        super(1006);
    }

    public ArrayList<EventTypeFilter> getEventTypeFilterArrayList() {
        return eventTypeFilterArrayList;
    }

    public void setEventTypeFilterArrayList(ArrayList<EventTypeFilter> eventTypeFilterArrayList) {
        this.eventTypeFilterArrayList = eventTypeFilterArrayList;
    }
}
