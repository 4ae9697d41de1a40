/*
 * Smoke alarm settings: an enable flag, a threshold string, and smoke and CO2 detection flags,
 * exposed again under is-prefixed names.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class SmokeSettings(
    @SerializedName("isEnabled") var enabled: Boolean = false,
    @SerializedName("threshold") var threshold: String? = null,
    @SerializedName("smokeDetection") var smokeDetection: Boolean = false,
    @SerializedName("co2Detection") var co2Detection: Boolean = false
) {
    // The flags under the names the camera settings screens use.
    var isEnabled: Boolean
        get() = enabled
        @JvmName("setIsEnabled") set(value) { enabled = value }

    var isCo2Detection: Boolean
        get() = co2Detection
        @JvmName("setIsCo2Detection") set(value) { co2Detection = value }

    var isSmokeDetection: Boolean
        get() = smokeDetection
        @JvmName("setIsSmokeDetection") set(value) { smokeDetection = value }

    /**
     * The threshold property already generates setThreshold(String?), so this function needs a
     * different JVM name to avoid a clash.
     */
    @JvmName("putThreshold")
    fun setThreshold(value: String?) {
        threshold = value
    }
}
