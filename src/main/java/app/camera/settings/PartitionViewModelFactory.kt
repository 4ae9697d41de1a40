package app.camera.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.camera.device.CameraDevice
import app.camera2.CamerasManager

internal class PartitionViewModelFactory(private val summaryTitle: String, private val repository: CameraDevice?) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An online camera, looked up by the repository's deviceId (-1L when absent), gets
        // DeviceLinkItem instead of this view model.
        if (CamerasManager.getUnicornCameraByDeviceId(repository?.deviceId ?: -1L)?.isOnline == true) {
            // The unchecked cast holds only if the caller asks for a class that DeviceLinkItem
            // satisfies.
            return DeviceLinkItem(summaryTitle, repository?.deviceId ?: -1L) as T
        }
        return PartitionViewModel(summaryTitle, repository) as T
    }
}
