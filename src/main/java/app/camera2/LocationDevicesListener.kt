package app.camera2

import app.api.error.ApiFailedException
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.video.model.camera.ICamera

/**
 * Receives the gen5 devices of the location for a camera list: they are added to the cameras and
 * the list is published; on any failure the cameras are published as they are.
 */
class LocationDevicesListener(cameras: ArrayList<ICamera>) {
    private val callback = GenFiveDeviceCallback(cameras)

    fun onDevicesReceived(response: BaseResponseModel?) = callback.onSuccess(response)

    fun onApiFailed(apiKey: Int, e: ApiFailedException?) = callback.onApiError(apiKey, e)

    fun onRequestFailed(apiKey: Int, e: Exception?) = callback.onFailure5(apiKey, e)
}
