/*
 * Gson model wrapping one nullable motion threshold string, key motion.
 */
package app.model2

import com.google.gson.annotations.SerializedName
class MotionThreshold(
    @SerializedName("motion")
    var motion: String?
)
