/*
 * Wraps an AutomationThermostat together with the device ID and with the session ID and selected
 * location, both read once in the constructor. It passes 96 to BaseRequestModel, matching
 * ControlThermostatExApiResponse. The caller's thermostat object is kept by reference, so later
 * changes to it show through getThermostatData.
 */
package com.caldeto.tc2.automation.common.data.model.request;

import session.SessionManager;

import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;

public class ControlThermostatExRequest extends BaseRequestModel {

    //--------------------------------------------Member Variable----------------------------------------------
    private final long deviceID;
    /**
     * Marked transient, so default Java serialization and Gson's default settings omit it, unlike
     * the same field in ControlThermostatRequest.
     */
    private final transient AutomationThermostat automationThermostat;
    private final String sessionID;
    private final long locationId;

    public long getDeviceID() {
        return deviceID;
    }

    public AutomationThermostat getThermostatData() {
        return automationThermostat;
    }

    public String getSessionID() {
        return sessionID;
    }

    public long getLocationId() {
        return locationId;
    }

    //--------------------------------------------Constructor----------------------------------------------
    public ControlThermostatExRequest(AutomationThermostat pThermostatData, long deviceID) {
        super(96);
        this.sessionID = CommonCache.getInstance().sessionId;
        this.deviceID = deviceID;
        this.automationThermostat = pThermostatData;
        locationId = SessionManager.getSelectedLocationId();
    }
}
