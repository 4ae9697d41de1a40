/*
 * Request body for fetching events at one location, passing 1062 to BaseRequestModel. It carries
 * device and event type ids, an optional last event id and an optional from/to range. Page size,
 * the hidden and locked flags and the device class and type lists are fixed. The constructor fills
 * three private fields in init, and setters let the same instance be changed afterwards.
 */
package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.google.gson.annotations.SerializedName

class UnicornGetAllEventsRequest(@SerializedName("locationId") val locationId: Int, deviceIds: List<Any>, eventTypeIds: ArrayList<String>, lastEventIdReceived: String?) : BaseRequestModel(1062) {

    @SerializedName("isHidden")
    val isHidden: Boolean = false
    @SerializedName("isLocked")
    val isLocked: Boolean = false
    @SerializedName("deviceIds")
    private var deviceIds: List<Any>
    @SerializedName("deviceClassIds")
    val deviceClassIds: List<String> = arrayListOf("home.dc.video")
    @SerializedName("deviceTypeIds")
    val deviceTypeIds: List<String> = arrayListOf("home.dt.unicorn", "home.dt.garmetra", "home.dt.pelvovik", "home.dt.skybellgen5")
    @SerializedName("eventTypeIds")
    private var eventTypeIds: List<String>
    /**
     * Fixed at 50 for every instance; nothing in the class changes it.
     */
    @SerializedName("pageSize")
    val pageSize: Int = 50
    /**
     * Has a setter but no getter; it is set from the constructor and can be replaced later.
     */
    @SerializedName("lastEventIdReceived")
    private var lastEventIdReceived: String?
    @SerializedName("from")
    private var fromDate: String? = null
    @SerializedName("to")
    private var toDate: String? = null

    /**
     * Runs after the property initializers above and stores the caller's lists as given, not as
     * copies, so later changes to those lists show up in the request.
     */
    init {
        this.deviceIds = deviceIds
        this.eventTypeIds = eventTypeIds
        this.lastEventIdReceived = lastEventIdReceived
    }

    fun getDeviceIds(): List<Any> {
        return deviceIds
    }

    fun setDeviceIds(deviceIds: List<Any>) {
        this.deviceIds = deviceIds
    }

    fun getEventTypeIds(): List<String>? {
        return eventTypeIds
    }

    fun setEventTypeIds(eventTypeIds: ArrayList<String>) {
        this.eventTypeIds = eventTypeIds
    }

    /**
     * fromDate and toDate start as null and change only through these setters.
     */
    fun getFromDate(): String? {
        return fromDate
    }

    fun setFromDate(fromDate: String?) {
        this.fromDate = fromDate
    }

    fun getToDate(): String? {
        return toDate
    }

    fun setToDate(toDate: String?) {
        this.toDate = toDate
    }

    fun setLastEventIdReceived(lastEventIdReceived: String?) {
        this.lastEventIdReceived = lastEventIdReceived
    }

    /**
     * Every serialized field takes part, including the ones the setters change. Changing a request
     * while it is a key in a hash-based collection therefore breaks lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnicornGetAllEventsRequest

        if (locationId != other.locationId) return false
        if (isHidden != other.isHidden) return false
        if (isLocked != other.isLocked) return false
        if (deviceIds != other.deviceIds) return false
        if (deviceClassIds != other.deviceClassIds) return false
        if (deviceTypeIds != other.deviceTypeIds) return false
        if (eventTypeIds != other.eventTypeIds) return false
        if (pageSize != other.pageSize) return false
        if (lastEventIdReceived != other.lastEventIdReceived) return false
        if (fromDate != other.fromDate) return false
        if (toDate != other.toDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = locationId.hashCode()
        // Example: locationId 3 gives 3, then 93 and 2883, because each of the two false flags
        // adds 0.
        result = 31 * result + (if (isHidden) 1 else 0)
        result = 31 * result + (if (isLocked) 1 else 0)
        result = 31 * result + deviceIds.hashCode()
        result = 31 * result + deviceClassIds.hashCode()
        result = 31 * result + deviceTypeIds.hashCode()
        result = 31 * result + eventTypeIds.hashCode()
        result = 31 * result + pageSize
        result = 31 * result + (lastEventIdReceived?.hashCode() ?: 0)
        result = 31 * result + (fromDate?.hashCode() ?: 0)
        result = 31 * result + (toDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnicornGetAllEventsRequest(locationId=$locationId, isHidden=$isHidden, isLocked=$isLocked, deviceIds=$deviceIds, deviceClassIds=$deviceClassIds, deviceTypeIds=$deviceTypeIds, eventTypeIds=$eventTypeIds, pageSize=$pageSize, lastEventIdReceived=$lastEventIdReceived, fromDate=$fromDate, toDate=$toDate)"
    }


}
