/*
 * Gson model of hardware and software version strings, either may be null.
 */
package app.model2

import com.google.gson.annotations.SerializedName
class UnicornVersionInfo(
    @SerializedName("hardware")
    val hardware: String?,

    @SerializedName("software")
    val software: String?
)
