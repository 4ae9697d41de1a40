/*
 * Gson-mapped API response carrying the AwarenessEvent state, which callers can read but not
 * reassign.
 */
package com.caldeto.tc2.home.data.model.response

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse
import app.home.response.UnacknowledgedState

class AwarenessEventResponse : ApiResponse() {
    @SerializedName("AwarenessEvent")
    var awarenessEvent: UnacknowledgedState? = null
        private set
}
