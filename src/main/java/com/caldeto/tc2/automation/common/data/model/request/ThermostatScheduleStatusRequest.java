/*
 * Requests a change of schedule status for one thermostat, passing 1022 to BaseRequestModel. Apart
 * from the two constructor arguments, every value comes from global state at construction: the
 * session ID from CommonCache, and the device and location from SessionManager. The intended
 * device must therefore be selected before the object is built.
 */
package com.caldeto.tc2.automation.common.data.model.request;

import session.SessionManager;

import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class ThermostatScheduleStatusRequest extends BaseRequestModel {

    private final String sessionID;
    private final long deviceID;
    private final long locationID;
    private final long thermostatID;
    /**
     * A boxed Integer, so it may be null; it is stored and returned unchanged.
     */
    private final Integer thermostatScheduleStatus;

    public long getDeviceID() {
        return deviceID;
    }

    public long getLocationID() {
        return locationID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public long getThermostatID() {
        return thermostatID;
    }

    public Integer getThermostatScheduleStatus() {
        return thermostatScheduleStatus;
    }

    public ThermostatScheduleStatusRequest(long thermostatID, Integer thermostatScheduleStatus) {
        super(1022);
        this.sessionID = CommonCache.getInstance().sessionId;
        this.deviceID = SessionManager.getSelectedDeviceId();
        this.locationID = SessionManager.getSelectedLocationId();
        this.thermostatID = thermostatID;
        this.thermostatScheduleStatus = thermostatScheduleStatus;
    }
}
