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
