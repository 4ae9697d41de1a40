package app.request2

import com.google.gson.annotations.SerializedName
class ZoneBody {
    @SerializedName("ZoneID")
    private var zoneId: Int = 0

    @SerializedName("ByPass")
    private var byPass: Boolean = false

    @SerializedName("ZoneStatus")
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

    /** The zone is part of a custom arm: it is bypassed (see enableBypass). */
    fun initialize() = enableBypass()

    fun setStatus(zoneStatus: Int) = setZoneStatus(zoneStatus)
}
