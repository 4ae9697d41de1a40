package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries two device IDs of different types: LyricDeviceID is a nullable String, while TCCDeviceID
 * is a Long defaulting to zero.
 */
class WiFiDeviceInfo {

    @c_2("LyricDeviceID")
    var LyricDeviceID: String? = null

    @c_2("TCCDeviceID")
    var TCCDeviceID: Long = 0

    @c_2("DeviceName")
    var DeviceName: String? = null

    @c_2("LyricDevicetype")
    var LyricDevicetype: Int = 0

    @c_2("ThermostatSerialNo")
    var ThermostatSerialNo: String? = null

    @c_2("isProvisioned")
    var isProvisioned: Boolean = false

    @c_2("DeviceClass")
    var DeviceClass: String? = null

    @c_2("IsAlive")
    var IsAlive: Boolean = false

    @c_2("ThermostatLocationName")
    var ThermostatLocationName: String? = null

    /**
     * Nullable, so check it before reading ThermostatConfigState or ThermostatID.
     */
    @c_2("ThermostatConfiguration")
    var ThermostatConfiguration: WiFiThermostatConfigInfo? = null

    @c_2("isUpgrading")
    var isUpgrading: Boolean = false
}
