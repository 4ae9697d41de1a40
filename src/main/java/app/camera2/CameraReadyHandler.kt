/*
 * Once the readiness callback reports true, stops observing the camera list for the owner and
 * fetches the device's configuration, passing it to a PushStreamOpener for the same device.
 */
package app.camera2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import logging.Logger

class CameraReadyHandler(val deviceId: Int, val activity: FragmentActivity, val lifecycleOwner: LifecycleOwner) : Function1<Boolean, Unit> {
    override fun invoke(ready: Boolean) {
        if (ready) {
            CamerasManager.cameraListLiveData.removeObservers(lifecycleOwner)
            Logger.d(CamerasManager.TAG, "[PUSH Gen5] got the camera with: ${deviceId}")
            CamerasManager.fetchDeviceConfiguration(deviceId, PushStreamOpener(deviceId, activity))
        }
    }
}
