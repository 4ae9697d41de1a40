/*
 * Serializes to a fixed filter that limits partner device lists to one device class and one device
 * type.
 */
package app.partner

import com.google.gson.annotations.SerializedName

class PartnerDeviceFilter {
    @SerializedName("deviceClassIds")
    private val deviceClassIds = arrayListOf("home.dc.video")

    @SerializedName("deviceTypeIds")
    private val deviceTypeIds = arrayListOf("home.dt.skybellgen5")
}
