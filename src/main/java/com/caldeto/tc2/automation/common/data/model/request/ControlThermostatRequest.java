/*
 * Bundles thermostat settings with the device ID, session ID and selected location, and passes
 * 1016 to BaseRequestModel, the value ControlThermostatApiResponse also passes to its base. The
 * session and location are sampled once at construction. The thermostat argument is stored by
 * reference, not copied, so changes the caller makes afterwards are visible through
 * getThermostatData.
 */
package com.caldeto.tc2.automation.common.data.model.request;

import session.SessionManager;

import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;

public class ControlThermostatRequest extends BaseRequestModel {

    //--------------------------------------------Member Variable----------------------------------------------
    private final long deviceID;
    /**
     * Not transient, unlike its counterpart in ControlThermostatExRequest, so serializers that
     * honour the transient keyword include it.
     */
    private final AutomationThermostat automationThermostat;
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
    public ControlThermostatRequest(AutomationThermostat pThermostatData, long deviceID) {
        super(1016);
        this.sessionID = CommonCache.getInstance().sessionId;
        this.deviceID = deviceID;
        this.automationThermostat = pThermostatData;
        locationId = SessionManager.getSelectedLocationId();
    }
}
