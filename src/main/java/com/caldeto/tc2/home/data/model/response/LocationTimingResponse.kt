package com.caldeto.tc2.home.data.model.response

import com.google.gson.annotations.SerializedName as JsonKey
import app.common.ApiResponse

/**
 * Setters are private, so only deserialization fills value and timings.
 */
class LocationTimingResponse : ApiResponse() {
    @JsonKey("value")
    var value: String? = null
        private set

    @JsonKey("locationId")
    private var locationId: Long? = null

    @JsonKey("timings")
    var timings: TimeWindow? = null
        private set
}
