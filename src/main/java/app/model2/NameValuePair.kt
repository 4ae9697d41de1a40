package app.model2

import an.SerializedName

/**
 * Both sides default to empty strings, never null.
 */
class NameValuePair(
    @SerializedName("name") val name: String = "",
    @SerializedName("value") val value: String = ""
)
