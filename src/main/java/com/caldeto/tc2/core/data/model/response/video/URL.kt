package com.caldeto.tc2.core.data.model.response.video

import com.google.gson.annotations.SerializedName

/** One playable address of an event video: the URL, its video type and camera type. */
class URL {
    @SerializedName("URL")
    var uRL: String? = null

    @SerializedName("VideoType")
    var videoType: Int = 0

    @SerializedName("CameraType")
    var cameratype: String? = null
}
