/*
 * Gson model of one relay device that accepts each JSON key in lower-camel or capitalized form
 * through alternate names. Every field is nullable and starts as null, except customInfo, which
 * starts as an empty CustomInfo.
 */
package com.caldeto.tc2.core.data.model.response.automation

import com.google.gson.annotations.SerializedName

import com.caldeto.tc2.automation.common.data.model.AutomationDevice

/**
 * Extends AutomationDevice, so a relay can go wherever that type is expected.
 */
data class RelayDevice(
    @SerializedName(value = "deviceId", alternate = ["DeviceId"])
    var deviceId: Int? = null,

    @SerializedName(value = "deviceClass", alternate = ["DeviceClass"])
    var deviceClass: String? = null,

    @SerializedName(value = "deviceType", alternate = ["DeviceType"])
    var deviceType: String? = null,

    @SerializedName(value = "deviceVariant", alternate = ["DeviceVariant"])
    var deviceVariant: String? = null,

    @SerializedName(value = "status", alternate = ["Status"])
    var status: String? = null,

    @SerializedName(value = "zoneApplicationType", alternate = ["ZoneApplicationType"])
    var zoneApplicationType: Int? = null,

    @SerializedName(value = "customInfo", alternate = ["CustomInfo"])
    var customInfo: CustomInfo? = CustomInfo()
) : AutomationDevice()
