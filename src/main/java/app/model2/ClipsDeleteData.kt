/*
 * Holds the onDemandCapturedErrors list from a reply; it is null when the JSON has no such key.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ClipsDeleteData(@SerializedName("onDemandCapturedErrors") val onDemandCapturedErrors: ArrayList<FailedClipsMediaId>? = null ) {
    override fun toString(): String = "ClipsDeleteData(capturedErrors=$onDemandCapturedErrors)"
}
