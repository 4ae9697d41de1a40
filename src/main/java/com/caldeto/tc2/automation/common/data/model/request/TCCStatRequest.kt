package com.caldeto.tc2.automation.common.data.model.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * locationId defaults to 0 and customInfo to null until set.
 */
data class TCCStatRequest(
        @c_2("locationId")
        var locationId: Long = 0,
        @c_2("partnerName")
        var partnerName: String = "",
        @c_2("partnerId")
        var partnerId: String = "",
        @c_2("customInfo")
        var customInfo: TCCStatCustomInfo? = null
) {
}
