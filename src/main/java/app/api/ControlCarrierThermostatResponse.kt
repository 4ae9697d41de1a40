/*
 * Carries the JSON Zones list, which is null when absent and can be reassigned only within its
 * module.
 */
package app.api

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

class ControlCarrierThermostatResponse : ApiResponse() {
    @SerializedName("Zones")
    var zones: List<ControlCarrierThermostatZone>? = null
        internal set

}
