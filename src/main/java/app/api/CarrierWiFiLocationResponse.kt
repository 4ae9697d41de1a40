/*
 * Holds a mutable list of carrier Wi-Fi locations and a response code that starts at zero.
 */
package app.api

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Carrier Wi-Fi location response
 */
class CarrierWiFiLocationResponse(
    val wiFiLocations: MutableList<CarrierWiFiLocation>
) : BaseResponseModel(1045) {
    var responseCode: Int = 0
}
