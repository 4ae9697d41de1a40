/*
 * Gson reads the PartnerListMultilocation key, spelled with a lowercase l, into a list of
 * per-location partner groups, which is null when the key is absent.
 */
package com.caldeto.tc2.core.data.model.response.main

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class PartnerListMultiLocationResult: ApiResponse() {
    @SerializedName("PartnerListMultilocation")
    var partnerListMultiLocation: ArrayList<PartnerListMultiLocation>? = null
}
