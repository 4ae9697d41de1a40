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

    /** The LED status as the send-key task hands it on (the display's flags); 0 when absent. */
    val line3: Int
        get() = ledStatus ?: 0
}
