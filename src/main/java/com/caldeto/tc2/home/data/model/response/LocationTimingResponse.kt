/*
 * Gson-mapped API response with a value string, a private location id and a TimeWindow; callers
 * can read value and timings but cannot reassign them.
 */
package com.caldeto.tc2.home.data.model.response

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class LocationTimingResponse : ApiResponse() {
    @SerializedName("value")
    var value: String? = null
        private set

    @SerializedName("locationId")
    private var locationId: Long? = null

    @SerializedName("timings")
    var timings: TimeWindow? = null
        private set
}
