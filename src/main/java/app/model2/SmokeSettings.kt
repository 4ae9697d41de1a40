package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Flags default to false and threshold to null. The fields are mutable so they can be edited in
 * place.
 */
class SmokeSettings(
    @SerializedName("isEnabled") var enabled: Boolean = false,
    @SerializedName("threshold") var threshold: String? = null,
    @SerializedName("smokeDetection") var smokeDetection: Boolean = false,
    @SerializedName("co2Detection") var co2Detection: Boolean = false
)
