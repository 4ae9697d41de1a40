package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * ID and name default to empty strings, while wifilocksList defaults to null.
 */
class WiFiLocations {
            @c_2("LocationID")
    var locationId : String= ""
            @c_2("LocationName")
    var locationName : String= ""
            @c_2("WifiLocks")
    var wifilocksList : ArrayList<WifiLocks>? = null
}
