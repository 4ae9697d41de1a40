package app.console

import com.google.gson.annotations.SerializedName

/**
 * POJO for console display
 */
class ConsoleDisplay {
    /**
     * Serialized names are capitalized, unlike the Kotlin property names.
     */
    @SerializedName("Line1")
    var line1: String? = null

    @SerializedName("Line2")
    var line2: String? = null

    /**
     * Nullable, so an absent status stays distinct from zero.
     */
    @SerializedName("LedStatus")
    var ledStatus: Int? = null
}
