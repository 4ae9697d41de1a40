/*
 * Holds limits and counts that Gson reads from a JSON response, matched through the SerializedName
 * keys, with value-based equality, hashing and a string form over all five fields. Each field is
 * null when its key is absent. The fields are val, so only deserialization fills them and other
 * code cannot assign them.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class ActionConfig {
    @SerializedName("CurrentLormeLorCount")
    val currentLormeLorCount: Int? = null

    @SerializedName("MaximumDevicesPerLormeLor")
    val maximumDevicesPerLormeLor: Int? = null

    @SerializedName("MaximumNameLength")
    val maximumNameLength: Int? = null

    @SerializedName("MaximumSmartActions")
    val maximumSmartActions: Int? = null

    @SerializedName("UnicodeNameSupport")
    val unicodeNameSupport: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionConfig) return false

        if (currentLormeLorCount != other.currentLormeLorCount) return false
        if (maximumDevicesPerLormeLor != other.maximumDevicesPerLormeLor) return false
        if (maximumNameLength != other.maximumNameLength) return false
        if (maximumSmartActions != other.maximumSmartActions) return false
        if (unicodeNameSupport != other.unicodeNameSupport) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable Int adds its own value, with null counting as 0. With only
        // currentLormeLorCount = 2 set, the result is 2 × 31⁴ = 1847042.
        var result = currentLormeLorCount ?: 0
        result = 31 * result + (maximumDevicesPerLormeLor ?: 0)
        result = 31 * result + (maximumNameLength ?: 0)
        result = 31 * result + (maximumSmartActions ?: 0)
        // A Boolean adds 1231 for true, 1237 for false and 0 for null, so null and false hash
        // apart.
        result = 31 * result + (unicodeNameSupport?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionConfig(" +
                "CurrentLormeLorCount=$currentLormeLorCount, " +
                "MaximumDevicesPerLormeLor=$maximumDevicesPerLormeLor, " +
                "MaximumNameLength=$maximumNameLength, " +
                "MaximumSmartActions=$maximumSmartActions, " +
                "UnicodeNameSupport=$unicodeNameSupport)"
    }
}
