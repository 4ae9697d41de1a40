package com.caldeto.tc2.automation.common.data.model.request

import com.google.gson.annotations.SerializedName as c_2

data class ControlDeviceLockRequest(
    @c_2("action")
    val action: Int,
    @c_2("ids")
    val ids: List<Int>,
    @c_2("state")
    val state: Int,
    @c_2("userCode")
    val userCode: String
)
