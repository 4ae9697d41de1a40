/*
 * An ApiResponse subclass whose one added field holds the garage doors reply found under the
 * Wifigaragedoors key; toString prints that field, or null.
 */
package app.garage

import com.google.gson.annotations.SerializedName

import app.common.ApiResponse

class VeldetroGarageDoors : ApiResponse() {
    @SerializedName("Wifigaragedoors")
    var wifiGarageDoors: GarageDoorsResponse? = null
        private set

    override fun toString(): String {
        return "VeldetroGarageDoors{" +
                "Wifigaragedoors=" + wifiGarageDoors +
                '}'
    }
}
