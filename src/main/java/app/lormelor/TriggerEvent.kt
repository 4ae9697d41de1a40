/*
 * Maps a scene's trigger event from JSON through Gson. Every ID and both type fields fall back to
 * -1 when absent, and equality is by reference.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class TriggerEvent {
    @SerializedName("DeviceID")
    var deviceId: Long = -1

    @SerializedName("DeviceState")
    var deviceState: Int? = null

    @SerializedName("SecurityTriggerDeviceID")
    var securityTriggerDeviceId: Long = -1

    @SerializedName("SecurityTriggerEvent")
    var securityTriggerEvent: Int? = null

    @SerializedName("LormeLorTriggerEventID")
    var lormeLorTriggerEventId: Long = -1

    @SerializedName("TriggerZoneID")
    var triggerZoneId: Long = -1

    @SerializedName("TriggerEventType")
    var triggerEventType: Int = -1

    @SerializedName("TriggerZoneType")
    var triggerZoneType: Int = -1
}
