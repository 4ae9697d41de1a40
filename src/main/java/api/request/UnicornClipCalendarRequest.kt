/*
 * Request body for a clip calendar at one location. It carries the chosen device ids, the event
 * type ids and an optional from/to range, plus two fixed lists of device class and device type
 * ids, and passes 1080 to BaseRequestModel.
 */
package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class UnicornClipCalendarRequest(@SerializedName("locationId") val locationId: Int, @SerializedName("deviceIds") val deviceIds: List<Any>, @SerializedName("eventTypeIds")
val eventTypeIds: List<String>, @SerializedName("from")
                                      val fromDate: String?, @SerializedName("to")
                                      val toDate: String?) : BaseRequestModel(1080) {
    /**
     * These lists are declared in the body, so the generated copy and component functions leave
     * them out, but the hand-written equals, hashCode and toString below include them.
     */
    @SerializedName("deviceClassIds")
    val deviceClassIds: List<String> = arrayListOf("home.dc.video")

    @SerializedName("deviceTypeIds")
    val deviceTypeIds: List<String> = arrayListOf("home.dt.unicorn", "home.dt.garmetra", "home.dt.pelvovik", "home.dt.skybellgen5")

    /**
     * Replaces the generated equals; the fixed lists start with the same values in every instance,
     * so the constructor fields are what tell two requests apart.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnicornClipCalendarRequest) return false

        if (locationId != other.locationId) return false
        if (deviceIds != other.deviceIds) return false
        if (deviceClassIds != other.deviceClassIds) return false
        if (deviceTypeIds != other.deviceTypeIds) return false
        if (eventTypeIds != other.eventTypeIds) return false
        if (fromDate != other.fromDate) return false
        if (toDate != other.toDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: locationId 7 contributes 7, which the next step multiplies by 31 before adding
        // the hash of deviceIds.
        var result = locationId.hashCode()
        result = 31 * result + deviceIds.hashCode()
        result = 31 * result + deviceClassIds.hashCode()
        result = 31 * result + deviceTypeIds.hashCode()
        result = 31 * result + eventTypeIds.hashCode()
        result = 31 * result + (fromDate?.hashCode() ?: 0)
        result = 31 * result + (toDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnicornClipCalendarRequest(locationId=$locationId, deviceIds=$deviceIds, deviceClassIds=$deviceClassIds, deviceTypeIds=$deviceTypeIds, eventTypeIds=$eventTypeIds, fromDate=$fromDate, toDate=$toDate)"
    }

}
