/*
 * Represents a Carrier system as an automation device that holds thermostats, and zones exposes
 * the same list to Java callers. Its home-card-order id is the first thermostat's automation id,
 * or -1 when the list is empty.
 */
package com.caldeto.tc2.automation.partnerdevices.carrier.data.model

import logging.Logger

import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat

class CarrierThermostat : AutomationDevice() {
    private val logTag = "javaClass"
    val thermostats = ArrayList<AutomationThermostat>()

    /** The zones of this carrier system: the same list as thermostats, for the Java callers. */
    @JvmField
    val zones: ArrayList<AutomationThermostat> = thermostats
    override fun getAutomationDeviceIdForHomeCardOrder(): Long {
        // The order of the list decides which id is returned.
        return if (thermostats.isNotEmpty()) {
            Logger.debug(
                logTag,
                "getAutomationDeviceIdForHomeCardOrder " + thermostats[0].mAutomationDeviceID
            )
            thermostats[0].mAutomationDeviceID
        } else {
            -1L
        }
    }
}
