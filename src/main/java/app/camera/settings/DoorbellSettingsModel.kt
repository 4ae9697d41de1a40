/*
 * Builds the info rows shown for a doorbell camera. The doorbell object is looked up once by
 * device id when the model is constructed. Each call to updateListItems builds a new list of
 * header and value rows and posts it to settingsItems.
 */
package app.camera.settings

import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell
import com.northstar.connect.R

class DoorbellSettingsModel(camera: CameraDevice) : CameraInfoViewModel(camera) {

    /**
     * Null when the manager finds no camera or finds one that is not a PelvovikGen5Doorbell; every
     * row then shows null.
     */
    val doorbell: PelvovikGen5Doorbell? = CamerasManager.getUnicornCameraByDeviceId(camera.deviceTcid) as? PelvovikGen5Doorbell

    /**
     * This runs after the doorbell property initializer because it comes later in the class, so
     * doorbell is already set when loadSettings runs. Moving the block above the property would
     * make it read null.
     */
    init {
        loadSettings()
    }

    override fun updateListItems() {
        val list = ArrayList<SettingsItem>().apply {
            add(SettingsItem(null, 1, R.string.device, false))
            add(SettingsItem(0, R.string.last_check_in, doorbell?.audioCodec, false, 101))
            add(SettingsItem(0, R.string.firmware_version, doorbell?.serialNumber, false, 101))
            add(SettingsItem(0, R.string.serial_number, doorbell?.model, false, 101))
            add(SettingsItem(0, R.string.model, doorbell?.note, false, 101))
            add(SettingsItem(null, 1, R.string.network, false))
            add(SettingsItem(0, R.string.name, doorbell?.name, false, 101))
            // When configuration or wifi is null, the list stops after the name row and holds 7
            // items. Otherwise it holds 12.
            doorbell?.configuration?.let {
                val wifiNetwork = it.wifi
                wifiNetwork?.let { wifi ->
                    add(SettingsItem(0, R.string.ip_address, wifi.network?.ipAddress, false, 101))
                    add(SettingsItem(0, R.string.bit_rate, wifi.network?.bitRate, false, 101))
                    add(SettingsItem(0, R.string.link_quality, wifi.linkQuality, false, 101))
                    add(SettingsItem(0, R.string.noise, wifi.noise, false, 101))
                    // Unlike the other rows, this value is converted to a String before it is
                    // passed.
                    add(SettingsItem(0, R.string.signal_level, wifi.signalStrength.toString(), false, 101))
                }
            }
        }

        // postValue may be called from any thread and delivers on the main thread. If it is posted
        // twice before delivery, observers get only the last list.
        settingsItems.postValue(list)
    }
}
