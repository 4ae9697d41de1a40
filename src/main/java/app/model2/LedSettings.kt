/*
 * Status and ring LED flags, plus an LED colour declared outside the constructor and initialised
 * to null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class LedSettings(
    @SerializedName("statusLed") val statusLed: Boolean,
    @SerializedName("ringLed") val ringLed: Boolean
) {
    @SerializedName("ledColor")
    val ledColor: String? = null
}
