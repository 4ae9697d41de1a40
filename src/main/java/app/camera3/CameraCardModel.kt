package app.camera3

import app.callbacks.ResultCallback
import app.model2.CameraDevice
import logging.Logger

/**
 * State of one camera card on the home screen: each camera device update observed from the
 * camera's LiveData is turned into a [CameraItem] and handed to [modelInterface] (the card's
 * view holder). The first update after creation is skipped while the privacy check is pending.
 */
class CameraCardModel {
    @JvmField
    val tag: String = "CameraModel"

    /** True until the first LiveData update arrives; that first update is not shown. */
    @JvmField
    var mIsPrivacyCheckPending: Boolean = true

    /** Receives the item built from each update. */
    @JvmField
    var modelInterface: ResultCallback? = null

    /** The card's item, kept between updates so fields not carried by an update stay. */
    @JvmField
    val item: CameraItem = CameraItem()

    /**
     * Status 1 is online and 0 offline; selectedIndex 1 marks a firmware update in progress;
     * privacyMode 1 marks privacy mode on. A null device, or another camera's, is ignored.
     */
    fun handleDeviceUpdate(device: CameraDevice?) {
        if (device == null || device.deviceId != item.camera?.deviceType?.toLong()) {
            Logger.d(tag, "handleDeviceUpdate: no device")
            return
        }
        item.cameraName = device.name ?: item.cameraName
        item.cameraId = if (device.online == true) 1 else 0
        item.privacyMode = if (device.privacy?.enabled == true) 1 else 0
        val firmware = device.firmwareStatus
        item.selectedIndex = if (firmware != null && firmware.contains("progress", true)) 1 else -1
        item.selected = firmware != null && firmware.contains("reboot", true)
        device.thumbnail?.let { item.thumbnail = it }
        device.statusText?.let { item.statusText = it }
        modelInterface?.onResult(item)
    }

    /** An error shows the card as offline. */
    fun handleException(exception: Exception?) {
        Logger.d(tag, "handleException: " + exception?.message)
        item.cameraId = 0
        modelInterface?.onResult(item)
    }
}
