/*
 * Maps one camera sub-action from JSON through Gson, with equality, hashing and a string form over
 * its four fields.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class CameraSubAction {
    @SerializedName("Action")
    var action: Int? = null

    /**
     * The IDs are non-null Longs that keep -1 when the JSON lacks their key, because the
     * no-argument constructor sets that default before any key is read.
     */
    @SerializedName("DeviceID")
    var deviceId: Long = -1

    @SerializedName("SubActionID")
    var subActionId: Long = -1

    @SerializedName("Type")
    var type: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraSubAction) return false

        if (action != other.action) return false
        if (deviceId != other.deviceId) return false
        if (subActionId != other.subActionId) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action ?: 0
        // Long hashing folds the two 32-bit halves with XOR, so -1 hashes to 0 and small positive
        // IDs hash to themselves.
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + subActionId.hashCode()
        result = 31 * result + (type ?: 0)
        return result
    }

    override fun toString(): String {
        return "CameraSubAction(" +
                "Action=$action, " +
                "DeviceID=$deviceId, " +
                "SubActionID=$subActionId, " +
                "Type=$type)"
    }
}
