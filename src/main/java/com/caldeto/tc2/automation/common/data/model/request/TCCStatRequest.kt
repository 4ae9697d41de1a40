/*
 * Carries a location id, a partner name and id, and an optional TCCStatCustomInfo nested under
 * customInfo in the JSON.
 */
package com.caldeto.tc2.automation.common.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Defaults are 0, empty strings and null. All fields are vars and can be set after construction.
 */
data class TCCStatRequest(
        @SerializedName("locationId")
        var locationId: Long = 0,
        @SerializedName("partnerName")
        var partnerName: String = "",
        @SerializedName("partnerId")
        var partnerId: String = "",
        @SerializedName("customInfo")
        var customInfo: TCCStatCustomInfo? = null
) {
}
