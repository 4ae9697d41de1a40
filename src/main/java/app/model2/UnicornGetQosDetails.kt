/*
 * Gson model of a camera's quality-of-service reply: signal, network, upload and timestamp values
 * held as strings, plus optional ethernet settings. It passes 1071 to BaseResponseModel, the same
 * number the firmware details response uses. Two transient fields, errorCode and deviceId, sit
 * outside the constructor. Because of that, Gson ignores them, and equals, hashCode and copy
 * ignore them too.
 */
package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.google.gson.annotations.SerializedName

data class UnicornGetQosDetails(
    @SerializedName("rssi") val rssi: String = "",
    @SerializedName("minRssi") val minRssi: String = "",
    @SerializedName("maxRssi") val maxRssi: String = "",
    @SerializedName("ssid") val ssid: String = "",
    @SerializedName("uploadSpeed") val uploadSpeed: String = "",
    @SerializedName("lastMessageReceivedTimestamp") val lastMessageReceivedTimestamp: String = "",
    @SerializedName("ipAddress") val ipAddress: String = "",
    @SerializedName("lastVideoUploadedTimestamp") val lastVideoUploadedTimestamp: String = "",
    @SerializedName("lastQosReceivedTimestamp") val lastQosReceivedTimestamp: String = "",
    @SerializedName("lastFirmwareUpdatedTimestamp") val lastFirmwareUpdatedTimestamp: String? = null,
    @SerializedName("commState") val commState: String? = null,
    @SerializedName("currentActivePath") val currentActivePath: String? = null,
    @SerializedName("ethernet") val ethernet: EthernetInfo? = null,
) : BaseResponseModel(1071) {
    /**
     * Starts at -1 and is replaced only by the errorCode constructor or by app code.
     */
    @JvmField
    @Transient
    var errorCode: Int? = -1

    /** The camera these details belong to (set from the request; not part of the reply). */
    @JvmField
    @Transient
    var deviceId: Int = -1

    /**
     * Lists only the constructor values; errorCode and deviceId are not shown.
     */
    override fun toString(): String =
        "UnicornGetQosDetails(rssi=$rssi, minRssi=$minRssi, maxRssi=$maxRssi, ssid=$ssid, " +
            "uploadSpeed=$uploadSpeed, lastMessageReceivedTimestamp=$lastMessageReceivedTimestamp, " +
            "ipAddress=$ipAddress, lastVideoUploadedTimestamp=$lastVideoUploadedTimestamp, " +
            "lastQosReceivedTimestamp=$lastQosReceivedTimestamp, firmareUpdatedAt=$lastFirmwareUpdatedTimestamp, " +
            "commState=$commState, currentActivePath=$currentActivePath, ethernet=$ethernet)"

    /** Details with no values and the given error code: 0 for a reply that had no body. */
    constructor(errorCode: Int) : this() {
        // Runs after this() has applied every default, so only errorCode differs from an empty
        // instance and deviceId stays -1.
        this.errorCode = errorCode
    }
}
