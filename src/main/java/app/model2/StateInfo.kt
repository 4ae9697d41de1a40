/*
 * Wraps one optional state string, null when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class StateInfo(
    @SerializedName("state") val state: String? = null
)
