/*
 * Gathers read-only camera details for an information screen and publishes them as settings rows.
 * Construction sets the repository and title, then runs loadSettings. loadSettings copies the
 * model and the firmware and hardware versions from CamerasManager's configuration, the network
 * values from deviceInfo, and the MAC address from the matching camera in the camera list. It then
 * calls updateListItems, which takes the six rows from buildInfoItems, appends four more and posts
 * all ten to settingsItems before a null result is posted. updateSetting changes nothing, so the
 * screen only displays values.
 */
package app.camera.settings

import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import app.model2.UnicornGetQosDetails
import app.session.CommonCache
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.video.model.camera.ICamera
import com.northstar.connect.R
import unicorn.util.UnicornUtils.CameraHelper
import logging.Logger2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

open class CameraInfoViewModel(device: CameraDevice?) : SettingsBaseViewModel() {

    /**
     * Null while the constructor's loadSettings runs, so the IP address, Wi-Fi network and signal
     * fields keep their empty defaults until deviceInfo is assigned and loadSettings is called
     * again.
     */
    @JvmField var deviceInfo: UnicornGetQosDetails? = null
    var modelType = ""
    private var macAddress = ""
    private var firmwareVersion = ""
    var hwVersion = ""
    var ipAddress = ""
    var wifiNetwork = ""
    /**
     * Stays -1 until deviceInfo supplies an rssi; it feeds CameraHelper.getSignalStrengthLabel for
     * the Wi-Fi strength row.
     */
    var wifiRssi: Int = -1
    var signalStrength = ""

    @JvmField val timeoutMs = 20000L // 20 seconds

    protected val checkUpdateSummary = ""

    companion object {
        val TAG = CameraInfoViewModel::class.simpleName
    }

    init {
        repository = device
        // The camera information title is chosen when the device is live or has audio enabled; a
        // null device, or one with neither, gets the doorbell title.
        selectedPosition =
            if ((device != null && device.isLive()) || (device != null && device.isAudioEnabled())) {
                R.string.camera_information
            } else R.string.doorbell_information
        savingMessageRes = R.string.loading
        // Runs during construction, so an override of updateListItems in a subclass executes
        // before that subclass's own properties are initialized.
        loadSettings()
    }

    final override fun getTitleRes(): Int {
        return -1
    }

    final override fun getItemType(position: Int): Int {
        return -1
    }

    final override fun loadSettings() {
        // Each field is overwritten only when its source value is non-null, so a missing value
        // keeps whatever was loaded before.
        CamerasManager.unicornConfiguration?.modelNumber?.let { modelType = it }
        CamerasManager.unicornConfiguration?.version?.software?.let { firmwareVersion = it }
        CamerasManager.unicornConfiguration?.version?.hardware?.let { hwVersion = it }
        deviceInfo?.ipAddress?.let { ipAddress = it }
        deviceInfo?.ssid?.let { wifiNetwork = it }
        // For example, an rssi of -55 gives the text "-55 dBm" and a wifiRssi of -55.
        deviceInfo?.rssi?.let { signalStrength = "$it dBm" }
        deviceInfo?.rssi?.let { wifiRssi = it.toInt() }

        var cameraData: ICamera? = null
        // Null when the live data holds no list yet; the loop is then skipped and macAddress is
        // left unchanged.
        val cameras = CamerasManager.getCameraListLiveData().value as List<ICamera>?
        if (cameras != null) {
            for (camera in cameras) {
                val configuration = CamerasManager.unicornConfiguration
                // The first camera whose device type equals the configuration's device id is
                // used; with no match, macAddress keeps its previous value.
                if (configuration != null && camera.deviceType.toLong() == configuration.deviceId) {
                    cameraData = camera
                    break
                }
            }
        }
        cameraData?.camera?.device?.mac?.let { macAddress = it }
        updateListItems()
        result.postValue(null)
    }

    final override fun updateSetting(key: Int, data: Int) {
        Logger2.debug(TAG, "Nothing to update")
    }

    /**
     * Builds the six shared rows in a fixed order: model, firmware version, last firmware update,
     * MAC address, hardware version and IP address. updateListItems appends to the returned list,
     * so each call returns a fresh mutable list.
     */
    fun buildInfoItems(): ArrayList<SettingsItem> {

        val newList = ArrayList<SettingsItem>()
        val row =
            SettingsItem(0, R.string.model_type, modelType, false,
                101)
        newList.add(row)
        val rowWithFirmware =
            SettingsItem(
                0,
                R.string.settings_row_fw,
                firmwareVersion,
                false,
                101
            )
        newList.add(rowWithFirmware)
        // The timestamp is parsed with a numeric zone offset and reformatted using the app's date
        // pattern. The time is shown in 24-hour form when the user's time format id is non-zero,
        // and otherwise in 12-hour form with an AM/PM marker. A missing timestamp or a
        // ParseException yields "N/A".
        val lastFirmwareUpdated = deviceInfo?.lastFirmwareUpdatedTimestamp?.let {
            try {
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                val date = sdf.parse(it)
                val userInfo = CommonCache.getInstance().userInfo
                val timeFormatPatternId = if ((userInfo != null && userInfo.getTimeFormatID() != 0)) "HH:mm:ss" else "hh:mm:ss a"
                val fixedDatePlusTimePattern = "${DateTimeUtils.getDatePattern()} $timeFormatPatternId"
                val outputSdf = SimpleDateFormat(fixedDatePlusTimePattern, Locale.getDefault())
                outputSdf.format(date)
            } catch (e: ParseException) {
                Logger2.error("g", "Exception while parsing date format ${e.message}")
                null
            } ?: "N/A"

        } ?: "N/A"

        val lastFwUpdatedPos =
            SettingsItem(
                0, R.string.fw_last_updated, lastFirmwareUpdated, false,
                109
            )
        newList.add(lastFwUpdatedPos)

        val macAddressItem =
            SettingsItem(
                0, R.string.settings_row_mac_address, macAddress, false,
                101
            )
        newList.add(macAddressItem)

        val hwVersionItem =
            SettingsItem(
                0, R.string.settings_row_hw_version, hwVersion, false,
                101
            )
        newList.add(hwVersionItem)

        val ipAddressItem =
            SettingsItem(
                0, R.string.ip_address, ipAddress, false,
                101
            )
        newList.add(ipAddressItem)

        return newList
    }

    open fun updateListItems() {
        val newList = buildInfoItems()

        val wifiNetworkItem =
            SettingsItem(
                0, R.string.wi_fi_network, wifiNetwork, false,
                101
            )
        newList.add(wifiNetworkItem)

        newList.add(
            SettingsItem(
                10,
                R.string.wifi_signal_strength,
                CameraHelper.getSignalStrengthLabel(wifiRssi),
                false
            )
        )

        val signalStrengthItem =
            SettingsItem(
                0, R.string.signal_strength, signalStrength, false,
                101
            )
        newList.add(signalStrengthItem)

        val checkFirmwareUpdate =
            SettingsItem(
                checkUpdateSummary, 2,
                R.string.check_firmware_update, false
            )
        newList.add(checkFirmwareUpdate)

        settingsItems.postValue(newList)
    }

}
