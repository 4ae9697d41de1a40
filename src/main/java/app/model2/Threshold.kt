/*
 * Holds an optional motion threshold as an Int, null when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Threshold(
    @SerializedName("motion") val motion: Int? = null
)
