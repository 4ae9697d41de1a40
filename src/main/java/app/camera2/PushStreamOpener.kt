/*
 * Takes a fetched device configuration, applies it to the cached camera when that camera is a Gen5
 * doorbell, then shows that camera's firmware status dialog; a null configuration is only logged.
 */
package app.camera2

import androidx.fragment.app.FragmentActivity
import logging.Logger
import app.model2.CameraDevice
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell

internal class PushStreamOpener(val deviceId: Int, val activity: FragmentActivity) : Function1<CameraDevice?, Unit> {
    override fun invoke(responseDevice: CameraDevice?) {
        responseDevice?.let {
            val unicornCamera = CamerasManager.getUnicornCameraByDeviceId(deviceId)
            (unicornCamera as? PelvovikGen5Doorbell)?.applyCameraData(it)
            Logger.d(CamerasManager.TAG, "[PUSH Gen5] opening the stream: online ${unicornCamera?.isConnected} ")
            // The dialog is skipped when no camera is cached for this device ID, even though a
            // configuration arrived.
            unicornCamera?.let { UIUtils.showFirmwareStatusDialog(it, activity) }
        } ?:
        run {
            Logger.d(CamerasManager.TAG, "[PUSH Gen5] opening the stream: online ${responseDevice} and deviceId: ${deviceId} and responseDeviceId: ${responseDevice?.deviceId}")
        }
    }
}
