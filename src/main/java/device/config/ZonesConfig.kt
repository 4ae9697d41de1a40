package device.config

import com.google.gson.annotations.SerializedName
import app.model2.DetectionZone

/**
 * zoneList has no default, may be null, and can be reassigned.
 */
class ZonesConfig(@SerializedName("zones") private var zoneList: MutableList<DetectionZone>?) :
    AudioAlertSettings() {
    /** The zones sent (the same list as zoneList). */
    var zones: MutableList<DetectionZone>?
        get() = zoneList
        set(value) {
            zoneList = value
        }
}
