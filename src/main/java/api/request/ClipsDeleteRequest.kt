/*
 * Request body that pairs a device id with a MediaIdsRequest under the JSON keys "deviceId" and
 * "customInfo", and passes 1084 to BaseRequestModel; equality, hashing and toString use only those
 * two fields.
 */
package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.google.gson.annotations.SerializedName

class ClipsDeleteRequest(@SerializedName("deviceId") private var deviceId: Long,
                         @SerializedName("customInfo") private var customInfo: MediaIdsRequest) : BaseRequestModel(1084) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClipsDeleteRequest

        if (deviceId != other.deviceId) return false
        if (customInfo != other.customInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: deviceId 5L hashes to 5, so the result is 155 plus the hash of customInfo.
        var result = deviceId.hashCode()
        result = 31 * result + customInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClipsDeleteRequest(deviceId=$deviceId, customInfo=$customInfo)"
    }

}
