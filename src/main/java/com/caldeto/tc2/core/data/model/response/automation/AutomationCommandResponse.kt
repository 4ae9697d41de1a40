/*
 * Holds the outcome of a command sent to one automation device. The type, request ID, extra
 * carrier data and thermostat zones can be set after construction.
 */
package com.caldeto.tc2.core.data.model.response.automation

import app.api.ControlCarrierThermostatZone
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.data.model.Result

class AutomationCommandResponse(
    var automationDeviceId: Long = 0L,
    var result: Result<AutomationDevice?>? = null
) {
    var automationDeviceType = -1
    var requestId = -1
    var extraCarrierData: String? = null
    var zones: List<ControlCarrierThermostatZone>? = null

    /**
     * Also takes the device type, which otherwise stays -1, along with the ID and result.
     */
    constructor(
        deviceId: Long = 0L,
        commandResult: Result<AutomationDevice?>? = null,
        deviceType: Int
    ) : this(deviceId, commandResult) {
        automationDeviceType = deviceType
    }
}
