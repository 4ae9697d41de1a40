/*
 * Identifies a device by numeric id, identifier string, type and name; id is 0 when the caller
 * omits it.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("identifier") val identifier: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("deviceName") val deviceName: String
)
