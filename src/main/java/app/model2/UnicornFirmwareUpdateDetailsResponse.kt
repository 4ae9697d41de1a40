package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these values; an explicit JSON
 * null still gets through.
 */
data class UnicornFirmwareUpdateDetailsResponse(
    @SerializedName("isNewFirmwareAvailable") val isNewFirmwareAvailable: Boolean = false,
    @SerializedName("currentFirmwareVersion") val currentFirmwareVersion: String = "",
    @SerializedName("newFirmwareVersion") val newFirmwareVersion: String = ""
) : BaseResponseModel(1071)

/**
 * The details used when the request failed: no new firmware. The code is that of the failure
 * (0 when none is known) and is not kept.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun UnicornFirmwareUpdateDetailsResponse(errorCode: Int): UnicornFirmwareUpdateDetailsResponse =
    UnicornFirmwareUpdateDetailsResponse()
