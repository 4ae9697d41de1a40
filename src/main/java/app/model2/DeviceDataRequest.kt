/*
 * Carries a device command's transaction id and data, and toResponse turns them into a
 * CommandResponse with any null replaced by an empty string.
 */
package app.model2

import com.google.gson.annotations.SerializedName

import app.common.ApiResponse
import com.caldeto.tc2.home.data.model.response.CommandResponse

class DeviceDataRequest(
    @SerializedName("deviceId") val deviceId: Int = -1,
    @SerializedName("transactionId") val transactionId: String? = "",
    @SerializedName("data") val data: String? = ""
) : ApiResponse() {
    fun toResponse() = CommandResponse(transactionId ?: "", data ?: "")
}
