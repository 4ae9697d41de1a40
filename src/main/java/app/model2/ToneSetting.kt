/*
 * Wraps one nullable tone string.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class ToneSetting(
    @SerializedName("tone") val tone: String?
)
