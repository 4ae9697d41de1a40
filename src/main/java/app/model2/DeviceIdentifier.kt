/*
 * Pairs a device id, -1 by default, with its identifier string, empty by default.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class DeviceIdentifier(
    @SerializedName("deviceId") val deviceId: Int = -1,
    @SerializedName("identifier") val identifier: String = ""
)
