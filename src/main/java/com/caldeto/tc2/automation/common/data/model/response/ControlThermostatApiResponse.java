/*
 * Thermostat response tagged 1016 whose location argument fills the module-ID slot. The thermostat
 * data is attached later through the setter and stays null until then.
 */
package com.caldeto.tc2.automation.common.data.model.response;

import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;

public class ControlThermostatApiResponse extends AutomationResponseModel {
    //--------------------------------------------Member Variable----------------------------------------------
    private transient AutomationThermostat mAutomationThermostat;

    public AutomationThermostat getmAutomationThermostat() {
        return mAutomationThermostat;
    }

    public void setAutomationThermostat(AutomationThermostat automationThermostat) {
        this.mAutomationThermostat = automationThermostat;
    }

    /**
     * constructor
     */
    public ControlThermostatApiResponse(long locationID, long deviceID) {
        super(1016, locationID, deviceID);
    }
}
