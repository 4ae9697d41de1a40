package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Registration state of a camera (api key 1049): whether the service reports it "Registered",
 * and the status text it reported ("Registered", "Unregistered" ...).
 */
class DeviceStatus(
    @JvmField val registered: Boolean,
    val status: String? = if (registered) "Registered" else "Unregistered"
) : BaseResponseModel(1049)
