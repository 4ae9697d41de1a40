package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The empty-string defaults apply only to absent keys; the types are nullable, so an explicit null
 * stays null.
 */
data class ClipAndSnapshotUrlResponse(
    @SerializedName("url") val url: String? = "",
    @SerializedName("eventTimeUtc") val eventTimeUtc: String? = "",
    @SerializedName("data") val data: String? = ""
) : BaseResponseModel(1081) {
    override fun toString(): String = "ClipAndSnapshotUrlResponse(url=$url, timestamp=$eventTimeUtc, data=$data)"

    /** The clip's video address (url), as the clip list plays it. */
    fun getClipUrl(): String? = url
}
