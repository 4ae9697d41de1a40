/*
 * Pairs a device ID with its numeric device type, both defaulting to 0 when absent.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName

class DeviceTypeIdInfo {
    @SerializedName("DeviceID")
    var DeviceID: Long = 0

    @SerializedName("DeviceType")
    var DeviceType: Int = 0
}
