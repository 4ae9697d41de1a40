/*
 * Response listing WiFi thermostat locations, read from either of two payload keys.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class GetWiFiThermostatLocationsRestResponse : ApiResponse() {
    /**
     * Gson accepts either key here; if both appear, the one read last wins.
     */
    @SerializedName(value = "TCCWiFiLocations", alternate = ["LyricLocations"])
    var WiFiLocations: ArrayList<WiFiLocationInfo>? = null
}
