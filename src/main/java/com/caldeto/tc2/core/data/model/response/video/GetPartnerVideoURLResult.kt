package com.caldeto.tc2.core.data.model.response.video

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

/** REST reply with the address of a partner doorbell's event video. */
class GetPartnerVideoURLResult : ApiResponse() {

    @SerializedName("activityUrl")
    var activityUrl: String? = null
}
