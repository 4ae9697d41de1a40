/*
 * Groups one location's PartnerInfo entries; either property stays null when its JSON key is
 * missing.
 */
package com.caldeto.tc2.core.data.model.response.main

import com.google.gson.annotations.SerializedName

class PartnerListMultiLocation {
    @SerializedName("PartnerList")
    var partnerList: ArrayList<PartnerInfo>? = null

    @SerializedName("LocationID")
    var locationId: Long? = null
}
