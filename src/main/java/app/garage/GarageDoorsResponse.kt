/*
 * Gson holder for the garage door and gateway arrays. Both default to empty arrays, and toString
 * prints their elements through Arrays.toString.
 */
package app.garage

import com.google.gson.annotations.SerializedName

import java.util.Arrays

class GarageDoorsResponse {
    @SerializedName("garageDoors")
    val garageDoors: Array<GarageDoor> = arrayOf()
    @SerializedName("gateways")
    val gateways: Array<Gateway> = arrayOf()

    override fun toString(): String {
        return ("ClassPojo [garageDoors = " + Arrays.toString(garageDoors) + ", gateways = " + Arrays.toString(gateways)
                + "]")
    }
}
