package app.garage

import com.google.gson.annotations.SerializedName as c_2

import java.util.Arrays

class GarageDoorsResponse {
    @c_2("garageDoors")
    val garageDoors: Array<GarageDoor> = arrayOf()
    @c_2("gateways")
    val gateways: Array<Gateway> = arrayOf()

    /**
     * Arrays.toString prints each door and gateway through its own toString.
     */
    override fun toString(): String {
        return ("ClassPojo [garageDoors = " + Arrays.toString(garageDoors) + ", gateways = " + Arrays.toString(gateways)
                + "]")
    }
}
