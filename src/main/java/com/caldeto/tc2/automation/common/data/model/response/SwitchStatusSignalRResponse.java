/*
 * Response tagged 1021 that carries a SwitchUpdate and a list of event records, both set through
 * setters after construction. Both start null and both are transient, so default Java
 * serialization and Gson's default settings skip them.
 */
package com.caldeto.tc2.automation.common.data.model.response;

import app.event2.EventRecord2;

import app.model.zone.SwitchUpdate;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.List;

public class SwitchStatusSignalRResponse extends BaseResponseModel {
    private transient SwitchUpdate automationSwitch;
    /**
     * setEventsList stores the list by reference, so the caller's later edits to it are visible to
     * readers.
     */
    private transient List<EventRecord2> eventsList = null;

    public SwitchUpdate getAutomationSwitch() {
        return automationSwitch;
    }

    public List<EventRecord2> getEventsList() {
        return eventsList;
    }

    public void setAutomationSwitch(SwitchUpdate automationSwitch) {
        this.automationSwitch = automationSwitch;
    }

    public void setEventsList(List<EventRecord2> eventsList) {
        this.eventsList = eventsList;
    }

    public SwitchStatusSignalRResponse() {
        super(1021);
    }

}
