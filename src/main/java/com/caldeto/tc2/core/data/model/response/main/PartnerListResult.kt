/*
 * Gson reads the PartnerList key into partnerList, which stays null when the key is missing.
 */
package com.caldeto.tc2.core.data.model.response.main

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class PartnerListResult: ApiResponse() {
    @SerializedName("PartnerList")
    var partnerList: ArrayList<PartnerInfo>? = null
}
