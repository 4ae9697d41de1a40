package app.camera2

import android.graphics.Bitmap
import app.camera.device.CameraDevice
import com.caldeto.tc2.core.utils.BitmapCallback
import com.caldeto.tc2.video.model.camera.ICamera
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger2

object CamerasManager {

    /**
     * Clearing runs asynchronously on IO, so the cache may still be populated when this returns.
     */
    fun reset() {
        CoroutineScope(Dispatchers.IO).launch {
            Logger2.log(TAG, "resetting all cache")
            cameraListLiveData.k(null)
            pelvovikDeviceIds = null
            viewerCameraStatuses = null
            partnerCameraStatuses = null
        }
    }

    fun getSnapshotUrl(
        cameraSerial: String,
        callback: (btmp: Bitmap?) -> Unit
    ) {
        // The callback always runs on the main thread and gets null when there is no URL or the
        // download fails.
        thumbnailDownloadRequest.fetchSnapshotUrl(cameraSerial) { snapshotUrl ->
            if (snapshotUrl == null) {
                MainScope().launch { callback(null) }
            } else {
                thumbnailDownloadRequest.downloadSnapshot(
                    snapshotUrl,
                    { bitmap -> MainScope().launch { callback(bitmap) } },
                    { MainScope().launch { callback(null) } }
                )
            }
        }
    }

    class DeviceCountCheck : Function1<List<ICamera>?, Unit> {

        private val deviceType: Int
        private val callback: Function1<Boolean, Unit>
        private val retry: Ref.BooleanRef

        constructor(deviceType: Int, callback: (Boolean) -> Unit, retry: Ref.BooleanRef) {
            this.deviceType = deviceType
            this.callback = callback
            this.retry = retry
        }

        /**
         * The cameras argument is unused; the check reads cameraListLiveData instead.
         */
        override fun invoke(cameras: List<ICamera>?) {
            Logger2.log(TAG, "final devices count: ${cameraListLiveData.value?.size}")

            val cameraList = cameraListLiveData.value
            var hasCallback = false
            if (cameraList?.any { camera -> camera.deviceType == this.deviceType } == true) {
                Logger2.log(TAG, "gen5 device found: true")
                hasCallback = true
                callback.invoke(true)
            }
            // The retry flag is shared: the first miss refetches once and clears it, and the next
            // miss reports false. Callers must pass the same BooleanRef each time.
            if (!hasCallback) {
                // fetch the list once more before reporting that no device was found
                if (retry.element) {
                    fetchCameraList()
                    retry.element = false
                } else {
                    Logger2.log(TAG, "gen5 device found: false")
                    callback.invoke(false)
                }
            }
        }
    }

    class CameraSettingsHolder(private val index: Int, private val deviceList: ArrayList<ICamera>) : CameraConfigCallback {

        override fun onCameraSettings(success: Boolean, cameraDevice: CameraDevice) {
            // Replaces the entry at index, throwing if index is out of range or the device isn't
            // an ICamera.
            deviceList[index] = cameraDevice as ICamera
        }
    }

    fun onUnicornSnapshotResponse(callback: BitmapCallback, image: Bitmap, timestamp: String)
    {
        MainScope().launch {
            // Delivered on the main thread; the log line runs after the callback.
            callback.onBitmapReady(image, timestamp)
            Logger2.log(TAG, "onUnicornSnapshotResponse: inside coroutine")
        }
    }
}
