/*
 * Turns an automation device into a home widget model. A when expression inside the superclass
 * constructor call maps the device's numeric type code to a DeviceType. The model also receives a
 * false flag, the device's home-card-order id and the caller's position.
 */
package com.caldeto.tc2.automation.common.view.model

import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import app.home.callbacks.DeviceType

/**
 * Widget model wrapping an automation device, typed by the device's automation type code
 */
class AutomationDeviceWidgetModel(position: Int, val automationDevice: AutomationDevice) :
    BaseWidgetModel(
        with(automationDevice.mAutomationDeviceType) {
            /**
             * Every code without a branch, including negative ones, falls to OTHER. For example,
             * code 9 yields DeviceType.OTHER.
             */
            when (this) {
                0 -> {
                    DeviceType.THERMOSTATS
                }
                1 -> {
                    DeviceType.LOCK
                }
                3 -> {
                    DeviceType.AUGUST_LOCK
                }
                4 -> {
                    DeviceType.THERMOSTAT_CARRIER
                }
                200 -> {
                    DeviceType.DIMMER_BULB
                }
                201 -> {
                    DeviceType.BLINDS
                }
                // Five separate codes share the garage type, so code 6 and code 102 both yield
                // BINARY_GARAGE.
                2,
                5,
                6,
                7,
                102 -> {
                    DeviceType.BINARY_GARAGE
                }
                100 -> {
                    DeviceType.BINARY_BUTTON
                }
                101 -> {
                    DeviceType.BINARY_BULB
                }
                103 -> {
                    DeviceType.BINARY_SPRINKLE
                }
                104 -> {
                    DeviceType.BINARY_POOL
                }
                105 -> {
                    DeviceType.BINARY_WATER_VALVE
                }
                107 -> {
                    DeviceType.BINARY_FAN
                }
                108 -> {
                    DeviceType.BINARY_FOG
                }
                // Codes 106 and 202 both yield BINARY_SIREN.
                106,
                202 -> {
                    DeviceType.BINARY_SIREN
                }
                else -> {
                    DeviceType.OTHER
                }
            }
        },
        false, automationDevice.getAutomationDeviceIdForHomeCardOrder(), position
    )
