/*
 * Gson model of one gateway. Only deviceId and name can be read from outside; the other fields,
 * including online and online_time, are kept as strings and appear only in toString. gDos is
 * printed element by element through contentToString.
 */
package app.garage

import com.google.gson.annotations.SerializedName

class Gateway {
    @SerializedName("online_time")
    private var onlineTime: String? = null
    @SerializedName("lights")
    private var lights: String? = null
    @SerializedName("id")
    var deviceId: String? = null
        private set
    @SerializedName("gdos")
    private val gDos: Array<String> = arrayOf()
    @SerializedName("name")
    var name: String? = null
        private set
    @SerializedName("gates")
    private var gates: String? = null
    @SerializedName("online")
    private var online: String? = null

    override fun toString(): String {
        return ("ClassPojo [mOnlineTime = " + onlineTime + ", mLights = " + lights + ", mId = " + deviceId + ", mGDos = "
                + gDos.contentToString() + ", mName = " + name + ", mGates = " + gates + ", mOnline = " + online
                + "]")
    }
}
