/*
 * Wraps one isEnabled flag, which is false when constructed without a value.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class EnabledSetting(
    @SerializedName("isEnabled") var enabled: Boolean = false
)
