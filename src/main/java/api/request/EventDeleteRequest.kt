/*
 * Request body for deleting event media in which only customInfo reaches the JSON: deviceId and
 * position are transient, and Gson skips transient fields by default. The getters still let
 * callers read those two fields.
 */
package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.google.gson.annotations.SerializedName

class EventDeleteRequest(@SerializedName("deviceId") @Transient private var deviceId: Long,
                         @SerializedName("position") @Transient private var position: Int,
                         @SerializedName("customInfo") private var customInfo: EventMediaIds) : BaseRequestModel(136) {

    fun getCustomInfo(): EventMediaIds {
        return customInfo
    }

    fun getDeviceId(): Long {
        return deviceId
    }

    fun getPosition(): Int {
        return position
    }

    /**
     * Equality also compares deviceId and position, so two requests that would serialize the same
     * still differ when either of those fields differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventDeleteRequest

        if (deviceId != other.deviceId) return false
        if (position != other.position) return false
        if (customInfo != other.customInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + position
        result = 31 * result + customInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventDeleteRequest(deviceId=$deviceId, position=$position, customInfo=$customInfo)"
    }


}
