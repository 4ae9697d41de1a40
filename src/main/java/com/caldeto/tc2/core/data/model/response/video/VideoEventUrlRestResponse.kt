package com.caldeto.tc2.core.data.model.response.video

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

/** The answer to an event video URL request: the clip's addresses. */
class VideoEventUrlRestResponse : ApiResponse() {
    @SerializedName("URLs")
    var uRLs: ArrayList<URL> = ArrayList()
}
