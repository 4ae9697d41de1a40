package api.request

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * enabled is transient, so it stays on the object and is not serialized.
 */
class DeviceStateRequest(@SerializedName("deviceId")
                         val deviceId: Int,
                         @Transient @JvmField
                         var enabled: Boolean) : BaseRequestModel(1049) {
    /** The name the enrollment flow sets the flag under: whether the device's setup is complete. */
    var isSetupComplete: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }
}
