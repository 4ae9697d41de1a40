package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.events.EventsResponse;

/**
 * Holds a single EventsResponse under type code 2.
 */
public final class EventsWrapperResponse extends BaseResponseModel {

    public EventsResponse events;

    public EventsWrapperResponse() {
        super(2);
    }

    /** The events of the reply (events), under the name the home screen reads. */
    public EventsResponse getEventsResponse() {
        return events;
    }
}
