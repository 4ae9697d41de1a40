/*
 * Carries the device list of a location's all-devices response.
 */
package device

import com.caldeto.tc2.core.data.model.BaseResponseModel

data class GetLocationAllDeviceListResponse (
    val devices:ArrayList<DeviceItem>
    ) : BaseResponseModel(133)
