package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName as c_2
import app.common.ApiResponse

/**
 * WiFiLocations stays null, not empty, when never assigned.
 */
class GetWiFiThermostatLocationsRestResponse : ApiResponse() {
    @c_2(value = "TCCWiFiLocations", alternate = ["LyricLocations"])
    var WiFiLocations: ArrayList<WiFiLocationInfo>? = null
}
