package app.request2

import an.c_2

class ArmBody(armMode: Int, armDelay: Int, armType: Int, userCode: Int, zonesList: ArrayList<ZoneBody>) {
    @c_2("ArmMode")
    private var armMode: Int = 0

    @c_2("ArmDelay")
    private var armDelay: Int = 0

    @c_2("armType")
    private var armType: Int = 0

    @c_2("userCode")
    private var userCode: Int = 0

    @c_2("ZonesList")
    private var zonesList: ArrayList<ZoneBody> = ArrayList()

    /**
     * zonesList is stored by reference, so later edits to the caller's list show here.
     */
    init {
        this.armMode = armMode
        this.armDelay = armDelay
        this.armType = armType
        this.userCode = userCode
        this.zonesList = zonesList
    }
}
