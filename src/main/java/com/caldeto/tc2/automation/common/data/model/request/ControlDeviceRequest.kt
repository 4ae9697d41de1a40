package com.caldeto.tc2.automation.common.data.model.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The same action and level are sent together for every id listed.
 */
data class ControlDeviceRequest(
        @c_2("action")
        val action: Int,
        @c_2("ids")
        val ids: List<Int>,
        @c_2("level")
        val level: Int
) {
}
