package app.api

import com.caldeto.tc2.automation.partnerdevices.carrier.data.CarrierInfo
import com.google.gson.annotations.SerializedName

/**
 * Carrier Wi-Fi location with its devices
 */
data class CarrierWiFiLocation(
    @SerializedName("Devices") val devices: List<CarrierInfo>,
    @SerializedName("LocationName") val locationName: String,
    @SerializedName("TCCLocationID") val tCCLocationID: Int
)
