package com.caldeto.tc2.automation.common.data.model.request

import com.google.gson.annotations.SerializedName as c_2
import com.caldeto.tc2.core.data.model.BaseRequestModel

data class ControlAutomationLockRequest(
    @c_2("restApiKey")
    private val restApiKey: Int,
    @c_2("locationId")
    val locationId: String,
    @c_2("deviceId")
    val deviceId: Long,
    val deviceDetails: ControlDeviceLockRequest
) : BaseRequestModel(restApiKey)
