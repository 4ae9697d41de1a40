package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Reports that the camera [deviceId] was deleted (api key 1057).
 */
class DeviceDeletedEvent(@JvmField val deviceId: Int) : BaseResponseModel(1057)
