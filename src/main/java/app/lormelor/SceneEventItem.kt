package app.lormelor

import com.google.gson.annotations.SerializedName

/**
 * A missing DeviceID or EventItemID keeps -1L; every other absent field stays null.
 */
class SceneEventItem {
    @SerializedName("DeviceID")
    var deviceId: Long = -1L

    @SerializedName("EventItemID")
    var eventItemId: Long = -1L

    @SerializedName("FlashEventCardType")
    var flashEventCardType: Int? = null

    @SerializedName("FrequencyTypeID")
    var frequencyTypeId: Int? = null

    @SerializedName("IsEnabled")
    var isEnabled: Boolean? = null

    @SerializedName("IsNew")
    var isNew: Boolean? = null

    @SerializedName("SelectedDayID")
    var selectedDayId: Int? = null

    /**
     * TriggerTime is kept as the raw string.
     */
    @SerializedName("TriggerTime")
    var triggerTime: String? = null

    /** Setter under the name the schedule mapper uses. */
    fun setIsEnabled(enabled: Boolean?) {
        isEnabled = enabled
    }

    constructor()

    /** An item for the given device (the schedule mapper sets every field afterwards). */
    constructor(deviceId: Long) : this() {
        this.deviceId = deviceId
    }
}
