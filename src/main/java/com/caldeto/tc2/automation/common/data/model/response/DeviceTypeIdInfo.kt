package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * An unset DeviceID or DeviceType reads as zero, not null.
 */
class DeviceTypeIdInfo {
    @c_2("DeviceID")
    var DeviceID: Long = 0

    @c_2("DeviceType")
    var DeviceType: Int = 0
}
