package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Null here means the flag was not given, which is distinct from false.
 */
class EnabledFlag(
    @SerializedName("isEnabled") var enabled: Boolean? = null
) {
    /** The privacy mode flag (same value as enabled). */
    val mode: Boolean? get() = enabled
}
