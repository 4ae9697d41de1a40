/*
 * Response tagged 96, matching ControlThermostatExRequest, whose location argument becomes the
 * module ID. The thermostat is attached after construction and is null until
 * setAutomationThermostat runs.
 */
package com.caldeto.tc2.automation.common.data.model.response;

import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;

public class ControlThermostatExApiResponse extends AutomationResponseModel {
    //--------------------------------------------Member Variable----------------------------------------------
    private AutomationThermostat mAutomationThermostat;

    public AutomationThermostat getmAutomationThermostat() {
        return mAutomationThermostat;
    }

    public void setAutomationThermostat(AutomationThermostat automationThermostat) {
        this.mAutomationThermostat = automationThermostat;
    }

    /**
     * constructor
     */
    public ControlThermostatExApiResponse(long locationID, long deviceID) {
        super(96, locationID, deviceID);
    }
}
