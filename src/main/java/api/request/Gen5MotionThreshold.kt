/*
 * Holds an optional motion threshold, sent under the capitalized key "Motion".
 */
package api.request

import com.google.gson.annotations.SerializedName

class Gen5MotionThreshold(@SerializedName("Motion") private val motion: Int?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Gen5MotionThreshold

        if (motion != other.motion) return false

        return true
    }

    override fun hashCode(): Int {
        // Null and 0 both hash to 0, yet equals still tells them apart.
        return motion ?: 0
    }

    override fun toString(): String {
        return "Gen5MotionThreshold(motion=$motion)"
    }


}
