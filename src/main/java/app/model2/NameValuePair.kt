/*
 * A name and value string pair, each empty when omitted at construction.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class NameValuePair(
    @SerializedName("name") val name: String = "",
    @SerializedName("value") val value: String = ""
)
