/*
 * Tracks a camera's night vision mode as one of the strings "off", "IR", "ColorOnAlways" or
 * "ColorOnEvent", starting from the cached configuration in CamerasManager. updateSetting turns a
 * tapped row key into a mode. buildItems then rebuilds the rows from that mode and posts whether
 * it differs from the cache. saveSettings sends the mode in one request on Dispatchers.IO and, on
 * success, writes it back into the cache. Mode strings are matched without regard to case
 * throughout.
 */
package app.camera.settings

import androidx.biometric.SoapValues
import api.request.GenericOperationRequest
import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import app.logging.KibanaLogManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.NightVisionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class NightVisionViewModel(camera: CameraDevice?) : SettingsBaseViewModel() {
    /**
     * This is null when the cache has no night vision value. buildItems then treats it as on,
     * because null never equals "off".
     */
    private var nightVisionMode: String? = null

    override fun getItemType(key: Int): Int {
        return -1
    }

    override fun isSpecialSetting(): Boolean =
        true
    override fun getTitleRes(): Int
        = R.string.off

    override fun loadSettings() {
        nightVisionMode = CamerasManager.unicornConfiguration?.nightVision?.value

        buildItems()
        settingsData.postValue(null)
    }

    override fun saveSettings() {
        val cameraNightVision = NightVisionConfig(nightVisionMode)
        val operationRequest = GenericOperationRequest(
            -1,
            cameraNightVision, "home.do.nightvision", ""
        )
        settingsData.postValue(Result.Loading)
        CoroutineScope(Dispatchers.IO).launch {
            val result = CamerasManager.controlCamera(operationRequest)
            if (result is Result.Success) {
                // The cache is updated only on success, so later buildItems calls compare against
                // the saved mode. A failure keeps the old cached value.
                CamerasManager.unicornConfiguration?.nightVision?.value = cameraNightVision.nightVision.toString()
                KibanaLogManager.logSuccessWithDefaults(
                    "NIGHT_VISION_SETTINGS",
                    CamerasManager.unicornConfiguration?.let { SoapValues.textOf(it.deviceId) } ?: ""
                )
            } else if (result is Result.Error) {
                KibanaLogManager.logEventWithDefaults(
                    "NIGHT_VISION_SETTINGS",
                    CamerasManager.unicornConfiguration?.let { SoapValues.textOf(it.deviceId) } ?: "",
                    "FAILED_NETWORK_ERROR"
                )
            }
            // The result is posted whether the request succeeded, failed or returned neither.
            settingsData.postValue(result)
        }
    }

    override fun updateSetting(key: Int, data: Int) {
        Logger.error(TAG, "ItemKey and data here: $key $data")
        val nightValue = when (key) {
            // Key 101 is the main toggle: off stores "off", and on always restarts at "IR". Key
            // 104 switches between "ColorOnEvent" and plain "IR". Keys 102 and 103 ignore data,
            // and any other key turns night vision off.
            101 -> if (data == R.string.on) "IR" else "off"
            102 -> "IR"
            103 -> "ColorOnAlways"
            104 -> if (data == R.string.on) "ColorOnEvent" else "IR"
            else -> "off"
        }
        nightVisionMode = nightValue
        buildItems()
    }

    private fun buildItems() {
        val newList = ArrayList<SettingsItem>()
        // For example, "OFF" leaves only the toggle and its hint, because the comparison ignores
        // case.
        val nightVisionOn = !nightVisionMode.equals("off", true)
        val nightBtnObj =
            SettingsItem(5, R.string.night_vision, "", nightVisionOn, 101)
        val hintObj = SettingsItem(9, R.string.msg_improves_the_quality, "", true, -1)
        newList.add(nightBtnObj)
        newList.add(hintObj)
        if (nightVisionOn) {
            // A null repository gives null, which is not false, so the mode rows are left out just
            // as for audio-capable cameras.
            if (repository?.isAudioEnabled() == false) {
                newList.add(SettingsItem(1, R.string.night_vision_mode, "", true, -1))
                val colorOnEvents = nightVisionMode.equals("ColorOnEvent", true)
                // ColorOnEvent also marks the infrared row, which matches key 104 falling back to
                // "IR" when switched off. ColorOnAlways marks only the colour row.
                val bwInfraredOn = (nightVisionMode.equals("IR", true) || colorOnEvents)
                val bwInfraredObj = SettingsItem(
                    4, R.string.settings_row_bw_infrared, "", bwInfraredOn, 102
                )
                newList.add(bwInfraredObj)
                val colorObj = SettingsItem(
                    4, R.string.settings_row_color, "",
                    nightVisionMode.equals("ColorOnAlways", true), 103
                )
                newList.add(colorObj)
                newList.add(SettingsItem(6, -1, "", false, -1))
                // colorOnEvents implies bwInfraredOn, so the detection toggle shows for IR and
                // ColorOnEvent but not for ColorOnAlways.
                if (bwInfraredOn || colorOnEvents) {
                    newList.add(
                        SettingsItem(
                            5, R.string.color_on_detection, "",
                            colorOnEvents, 104
                        )
                    )
                    newList.add(
                        SettingsItem(
                            9, R.string.msg_automatically_switch_to, "",
                            true, -1
                        )
                    )
                }
            }
        }
        settingsItems.postValue(newList)
        val currentNightVisionValue = CamerasManager.unicornConfiguration?.nightVision?.value
        // The comparison with the cache ignores case, so a mode that differs only in case counts
        // as unchanged. Both values being null also counts as unchanged.
        postSettingState(!nightVisionMode.equals(currentNightVisionValue, true))
    }

    companion object {
        private val TAG = NightVisionViewModel::class.simpleName
    }

    init {
        nightVisionMode = CamerasManager.unicornConfiguration?.nightVision?.value
        this.repository = camera
        selectedPosition = R.string.night_vision
        // repository is set before loadSettings, which reads the mode from the cache again and
        // builds the first rows.
        loadSettings()
    }
}
