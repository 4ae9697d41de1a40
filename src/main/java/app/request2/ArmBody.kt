/*
 * Body of an arm command for Gson. The constructor copies its five arguments into private fields,
 * and their JSON keys come from the annotations, so the keys mix ArmMode, ArmDelay and ZonesList
 * with armType and userCode.
 */
package app.request2

import com.google.gson.annotations.SerializedName
class ArmBody(armMode: Int, armDelay: Int, armType: Int, userCode: Int, zonesList: ArrayList<ZoneBody>) {
    @SerializedName("ArmMode")
    private var armMode: Int = 0

    @SerializedName("ArmDelay")
    private var armDelay: Int = 0

    @SerializedName("armType")
    private var armType: Int = 0

    @SerializedName("userCode")
    private var userCode: Int = 0

    @SerializedName("ZonesList")
    private var zonesList: ArrayList<ZoneBody> = ArrayList()

    init {
        this.armMode = armMode
        this.armDelay = armDelay
        this.armType = armType
        this.userCode = userCode
        this.zonesList = zonesList
    }
}
