/*
 * API response whose WiFiLocations key carries the list of lock locations; it stays null when the
 * key is absent.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class WiFiLockLocationsResults  : ApiResponse(){
    @SerializedName("WiFiLocations")
    var wifiLocationsList: ArrayList<WiFiLocations>?= null
}
