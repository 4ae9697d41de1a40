/*
 * Gson model for one scene event entry, keyed by device, event item, modifier and event type IDs.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class SceneEventModel {
    /**
     * Each ID stays -1 when its key is absent, because Gson builds the object through the no-arg
     * constructor and keeps the initializers.
     */
    @SerializedName("DeviceID")
    var deviceId: Long = -1L

    @SerializedName("EventItemID")
    var eventItemId: Long = -1L

    @SerializedName("EventModifierID")
    var eventModifierId: Long = -1L

    @SerializedName("EventTypeID")
    var eventTypeId: Long = -1L

    @SerializedName("FlashEventCardType")
    var flashEventCardType: Int? = null

    @SerializedName("IsEnabled")
    var isEnabled: Boolean? = null

    @SerializedName("IsNew")
    var isNew: Boolean? = null
}
