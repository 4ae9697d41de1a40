/*
 * Response passing 1031 to its base, carrying WiFi lock locations and a separately reported count
 * of added devices.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo
import com.caldeto.tc2.core.data.model.BaseResponseModel

class GetWifiLocksResponse : BaseResponseModel(1031) {
    var wifiLockLocations: ArrayList<DeviceLocationInfo>? = null
    var totalDeviceAdded: Int = 0
}
