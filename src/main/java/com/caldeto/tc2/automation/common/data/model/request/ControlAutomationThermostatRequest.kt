/*
 * Carries a ControlDeviceThermostatRequest for one device at one location, with restApiKey
 * forwarded to the BaseRequestModel constructor.
 */
package com.caldeto.tc2.automation.common.data.model.request

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

data class ControlAutomationThermostatRequest(
    @SerializedName("restApiKey")
    private val restApiKey: Int,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("deviceId")
    val deviceId: Long,
    val deviceDetails: ControlDeviceThermostatRequest
    ) : BaseRequestModel(restApiKey)
