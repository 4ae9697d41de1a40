package com.caldeto.tc2.automation.common.data.model

/**
 * this is the device map
 *
 * @property position int value
 * @property device [AutomationDevice] object
 */
data class DeviceMap(
    var position: Int,
    var device: AutomationDevice? = null
)
