/*
 * Reads the Id, ResultCode and ResultData keys; absent keys keep zero or empty-string defaults.
 */
package com.caldeto.tc2.core.data.model.response.automation

import com.google.gson.annotations.SerializedName

data class SwitchResponse(
    @SerializedName("Id") var Id: Int = 0,
    @SerializedName("ResultCode") var resultCode: Int = 0,
    @SerializedName("ResultData") var resultData: String = ""
)
