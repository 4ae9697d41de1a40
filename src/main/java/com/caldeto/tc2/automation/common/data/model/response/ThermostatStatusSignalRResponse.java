/*
 * Response tagged 1020 that carries a ThermostatUpdate and related event records, both supplied
 * through setters after the no-argument constructor. Neither is checked for null, and the getters
 * return null until the values are set.
 */
package com.caldeto.tc2.automation.common.data.model.response;

import app.event2.EventRecord2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.List;

import thermostat.ThermostatUpdate;

public class ThermostatStatusSignalRResponse extends BaseResponseModel {

    /**
     * Transient like its companion list, so default Java serialization and Gson's default settings
     * leave both out.
     */
    private transient ThermostatUpdate thermostat;
    private transient List<EventRecord2> eventsList = null;

    public List<EventRecord2> getEventsList() {
        return eventsList;
    }

    public ThermostatUpdate getThermostat() {
        return thermostat;
    }

    public void setEventsList(List<EventRecord2> eventsList) {
        this.eventsList = eventsList;
    }

    public void setThermostat(ThermostatUpdate thermostat) {
        this.thermostat = thermostat;
    }

    public ThermostatStatusSignalRResponse() {
        super(1020);
    }

}
