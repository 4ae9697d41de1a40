/*
 * Maps one WiFi device record inside a location: two device IDs, name, type, serial number,
 * location name, status flags and a nested thermostat configuration.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName

class WiFiDeviceInfo {

    /**
     * The two device IDs differ in type: this one is a nullable String, whereas TCCDeviceID is a
     * Long defaulting to 0.
     */
    @SerializedName("LyricDeviceID")
    var LyricDeviceID: String? = null

    @SerializedName("TCCDeviceID")
    var TCCDeviceID: Long = 0

    @SerializedName("DeviceName")
    var DeviceName: String? = null

    @SerializedName("LyricDevicetype")
    var LyricDevicetype: Int = 0

    @SerializedName("ThermostatSerialNo")
    var ThermostatSerialNo: String? = null

    @SerializedName("isProvisioned")
    var isProvisioned: Boolean = false

    @SerializedName("DeviceClass")
    var DeviceClass: String? = null

    @SerializedName("IsAlive")
    var IsAlive: Boolean = false

    @SerializedName("ThermostatLocationName")
    var ThermostatLocationName: String? = null

    /**
     * Shares its name with the ThermostatConfiguration class but is typed
     * WiFiThermostatConfigInfo; it stays null when the key is absent.
     */
    @SerializedName("ThermostatConfiguration")
    var ThermostatConfiguration: WiFiThermostatConfigInfo? = null

    @SerializedName("isUpgrading")
    var isUpgrading: Boolean = false
}
