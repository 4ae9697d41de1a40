/*
 * Gson payload that serializes a scope string and a type string.
 */
package app.tms

import com.google.gson.annotations.SerializedName

data class CustomInfo (
    @SerializedName("scope")
    private val scope: String,

    @SerializedName("type")
    private val type: String
)
