/*
 * Maps one WiFi location: an ID read from either of two keys, its name, and the devices it holds.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName

class WiFiLocationInfo {
    @SerializedName(value = "TCCLocationID", alternate = ["LyricLocationID"])
    var TCCLocationID: Long = 0

    @SerializedName("LocationName")
    var locationName: String? = null

    @SerializedName("Devices")
    var Devices: List<WiFiDeviceInfo>? = null
}
