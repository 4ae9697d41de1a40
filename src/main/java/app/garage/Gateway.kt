package app.garage

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only deviceId and name are readable from outside. The other fields appear only in toString.
 */
class Gateway {
    @c_2("online_time")
    private var onlineTime: String? = null
    @c_2("lights")
    private var lights: String? = null
    @c_2("id")
    var deviceId: String? = null
        private set
    /**
     * This defaults to an empty array. contentToString prints its elements rather than the array
     * identity.
     */
    @c_2("gdos")
    private val gDos: Array<String> = arrayOf()
    @c_2("name")
    var name: String? = null
        private set
    @c_2("gates")
    private var gates: String? = null
    @c_2("online")
    private var online: String? = null

    override fun toString(): String {
        return ("ClassPojo [mOnlineTime = " + onlineTime + ", mLights = " + lights + ", mId = " + deviceId + ", mGDos = "
                + gDos.contentToString() + ", mName = " + name + ", mGates = " + gates + ", mOnline = " + online
                + "]")
    }
}
