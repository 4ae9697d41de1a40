package app.model2

import an.SerializedName

/**
 * tone has no default, so every caller passes it, null included.
 */
class ToneSetting(
    @SerializedName("tone") val tone: String?
)
