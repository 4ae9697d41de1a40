package api.request

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * enabled is transient, so it stays on the object and is not serialized.
 */
class DeviceStateRequest(@SerializedName("deviceId")
                         val deviceId: Int,
                         @Transient
                         var enabled: Boolean) : BaseRequestModel(1049)
