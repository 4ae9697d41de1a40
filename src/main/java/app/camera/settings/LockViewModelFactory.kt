/*
 * Picks the view model for a camera's lock setting. It looks the camera up by deviceTcid, and an
 * online match gets a SummaryTitledItem while any other case gets a LockViewModel. The choice is
 * cast to the requested type.
 */
package app.camera.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.camera.device.CameraDevice
import app.camera2.CamerasManager

class LockViewModelFactory(
    private val summaryTitle: String,
    private val camera: CameraDevice?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Uses -1 when the camera or its deviceTcid is null.
        val cameraDevice = CamerasManager.getUnicornCameraByDeviceId(
            camera?.deviceTcid?.toLong() ?: -1
        )
        val isUnicornDevice = cameraDevice?.isOnline() == true
        // The unchecked cast only holds when the caller asks for the type that is actually
        // returned. Because of erasure, a mismatch shows up where the caller uses the value.
        return if (isUnicornDevice) {
            SummaryTitledItem(
                summaryTitle,
                camera?.deviceTcid ?: -1,
            )
        } else {
            LockViewModel(
                summaryTitle,
                camera,
            )
        } as T
    }
}
