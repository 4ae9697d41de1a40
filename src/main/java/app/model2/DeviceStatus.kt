package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Registration state of a camera (api key 1049): whether the service reports it "Registered".
 */
class DeviceStatus(@JvmField val registered: Boolean) : BaseResponseModel(1049)
