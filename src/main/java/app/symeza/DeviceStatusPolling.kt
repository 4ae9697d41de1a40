package app.symeza

import app.camera2.CamerasManager
import app.model2.DeviceStatus
import com.caldeto.tc2.core.data.model.Result

/**
 * The device status as the settings presenter polls it: a reply without a status record is an
 * error rather than a success without data.
 */
fun CamerasManager.fetchDeviceStatus(deviceId: Int, isRefresh: Boolean): Result<DeviceStatus> =
    when (val result = getDeviceStatus(deviceId, isRefresh)) {
        is Result.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(Exception("no device status"))
        is Result.Error -> result
        Result.Loading -> Result.Loading
    }
