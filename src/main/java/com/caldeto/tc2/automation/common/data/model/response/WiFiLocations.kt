/*
 * Maps one lock location: a string ID and name, both defaulting to empty, plus a nullable list of
 * its WiFi locks.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName

class WiFiLocations {
            @SerializedName("LocationID")
    var locationId : String= ""
            @SerializedName("LocationName")
    var locationName : String= ""
            @SerializedName("WifiLocks")
    var wifilocksList : ArrayList<WifiLocks>? = null
}
