package com.caldeto.tc2.home.data.model.response

import com.google.gson.annotations.SerializedName as JsonKey
import app.common.ApiResponse
import app.home.response.UnacknowledgedState

/**
 * Starts null and is set only by deserialization, since the setter is private.
 */
class AwarenessEventResponse : ApiResponse() {
    @JsonKey("AwarenessEvent")
    var awarenessEvent: UnacknowledgedState? = null
        private set
}
