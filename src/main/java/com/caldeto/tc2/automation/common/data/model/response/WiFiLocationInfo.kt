package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * TCCLocationID defaults to zero; Devices defaults to null, not an empty list.
 */
class WiFiLocationInfo {
    @c_2(value = "TCCLocationID", alternate = ["LyricLocationID"])
    var TCCLocationID: Long = 0

    @c_2("LocationName")
    var locationName: String? = null

    @c_2("Devices")
    var Devices: List<WiFiDeviceInfo>? = null
}
