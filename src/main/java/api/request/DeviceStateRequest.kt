package api.request

import an.c_2
import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * enabled is transient, so it stays on the object and is not serialized.
 */
class DeviceStateRequest(@c_2("deviceId")
                         val deviceId: Int,
                         @Transient
                         var enabled: Boolean) : BaseRequestModel(1049)
