package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both flags default to true, unlike most configs here, which default false.
 */
class RequestNetworkConfig(
    @c_2("request") private val isRequest: Boolean = true,
    @c_2("network") private val network: Boolean = true
) : AudioAlertSettings()
