/*
 * Gson fills location from the LocationInfo key, and location stays null when that key is absent
 * or null; @JvmField exposes it as a plain field.
 */
package com.caldeto.tc2.core.data.model.response.location

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse
import com.caldeto.tc2.core.data.model.Location

class LocationInfoRestResponse : ApiResponse() {
    @JvmField
    @SerializedName("LocationInfo")
    var location: Location? = null
}
