package app.request2

import an.c_2

class ZoneBody {
    @c_2("ZoneID")
    private var zoneId: Int = 0

    @c_2("ByPass")
    private var byPass: Boolean = false

    @c_2("ZoneStatus")
    private var zoneStatus: Int = 0

    /**
     * Bypass can only be switched on. A new zone starts unbypassed with id and status zero.
     */
    fun enableBypass() {
        byPass = true;
    }

    fun setZoneId(zoneId: Int) {
        this.zoneId = zoneId
    }

    fun setZoneStatus(zoneStatus: Int) {
        this.zoneStatus = zoneStatus
    }
}
