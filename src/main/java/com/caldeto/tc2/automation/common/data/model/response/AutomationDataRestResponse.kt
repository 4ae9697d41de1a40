/*
 * Holds one automation payload for a device: its identity and communication flags, three nullable
 * lists of switches, locks and thermostats, and the capacity and limit counts that go with them.
 */
package com.caldeto.tc2.automation.common.data.model.response

import app.common.ApiResponse
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat

class AutomationDataRestResponse : ApiResponse() {
    /**
     * Each list stays null when the payload omits it, so readers must null-check rather than
     * expect an empty list, while the Int and Boolean fields fall back to 0 and false.
     */
    var AutomationSwitch: ArrayList<AutomationSwitch>? = null
    var SceneCapacity: Int = 0
    var DeviceID: Long = 0
    var DeviceSerialNumber: Long = 0
    var DeviceSerialText: String = ""
    var CommunicationState: Boolean = false
    var AutomationLock: ArrayList<AutomationLock>? = null
    var AutomationStatusLimit: Int = 0
    var SwitchCapacity: Int = 0
    var AutomationThermostat: ArrayList<AutomationThermostat>? = null
    var AccountID: Long = 0
    var paneltype: Int = 0
    var LockCapacity: Int = 0
    var SyncDeviceFlag: Boolean = false
    var ThermostatCapacity: Int = 0
    var DeviceCapacityPerScene: Int = 0

}
