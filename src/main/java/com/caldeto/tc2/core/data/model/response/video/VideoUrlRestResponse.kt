package com.caldeto.tc2.core.data.model.response.video

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

/** REST reply with the PIR video record of an event (image URL, count, date, request and media ids). */
class VideoUrlRestResponse : ApiResponse() {

    @SerializedName("VideoPIREventRecord")
    var videoPIREventRecord: VideoPIREventRecord? = null

    /** The PIR event's stored video: where its images are, how many, and when they were taken. */
    class VideoPIREventRecord {
        @SerializedName("EventID")
        var eventID: Long = 0

        @SerializedName("ImageURL")
        var imageURL: String? = null

        @SerializedName("EventImageCount")
        var eventImageCount: Int = 0

        @SerializedName("ImageDateTime")
        var imageDateTime: String? = null

        @SerializedName("ImageRequestID")
        var imageRequestID: String? = null

        @SerializedName("TmsMediaId")
        var tmsMediaId: String? = null
    }
}
