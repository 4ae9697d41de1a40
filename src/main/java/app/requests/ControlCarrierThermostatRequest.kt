/*
 * Carries location and device ids plus a body, with 1016 passed to BaseRequestModel; Gson writes
 * body under its own field name.
 */
package app.requests

import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class ControlCarrierThermostatRequest(
    @field:SerializedName("locationId") val locationId: Long,
    @field:SerializedName("deviceId") val deviceId: Long,
    val body: ControlCarrierThermostatRequestBody
) : BaseRequestModel(1016)
