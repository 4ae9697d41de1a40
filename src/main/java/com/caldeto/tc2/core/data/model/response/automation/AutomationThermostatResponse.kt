/*
 * Response carrying one optional thermostat object under a fixed response code.
 */
package com.caldeto.tc2.core.data.model.response.automation

import com.caldeto.tc2.core.data.model.BaseResponseModel

class AutomationThermostatResponse :
    BaseResponseModel(1034) {
    var automationThermostat: AutomationThermostat? = null
}
