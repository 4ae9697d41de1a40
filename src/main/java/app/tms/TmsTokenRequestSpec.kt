/*
 * Request body that nests a CustomInfo under customInfo, beside a system string.
 */
package app.tms

import com.google.gson.annotations.SerializedName

data class TmsTokenRequestSpec(
    @SerializedName("customInfo")
    private val customInfo: CustomInfo,

    @SerializedName("system")
    private val system: String
)
