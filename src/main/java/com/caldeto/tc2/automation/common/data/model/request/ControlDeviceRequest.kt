/*
 * Carries a device control command as JSON: an action code, the target device ids and a level.
 */
package com.caldeto.tc2.automation.common.data.model.request

import com.google.gson.annotations.SerializedName

data class ControlDeviceRequest(
        @SerializedName("action")
        val action: Int,
        @SerializedName("ids")
        val ids: List<Int>,
        @SerializedName("level")
        val level: Int
) {
}
