/*
 * Holds the on/off choices for a doorbell's status light and button light, starting from the
 * cached camera configuration in CamerasManager. loadSettings and updateSetting pass each choice
 * through setStatusLight or setButtonLight, which post whether anything differs from the cache,
 * and then buildItems posts the rows the device allows. saveSettings sends both choices in one
 * request on a background coroutine. On success it writes them into the cache, so later
 * comparisons treat them as unchanged. Each light is held as R.string.on or R.string.off, and is
 * -1 before the first load.
 */
package app.camera.settings

import androidx.biometric.SoapValues
import api.request.GenericOperationRequest
import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import app.logging.KibanaLogManager
import app.model2.LedSettings
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.LedConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class DoorbellLightsViewModel(camera: CameraDevice?) : SettingsBaseViewModel() {
    /**
     * Stays -1 until loadSettings runs, then holds whatever resource id the setters store, which
     * is R.string.on or R.string.off when it comes from the cache.
     */
    private var statusLightValue = -1
    private var buttonLightValue = -1

    override fun getItemType(key: Int): Int {
        return -1
    }

    override fun isSpecialSetting(): Boolean =
        true
    override fun getTitleRes(): Int
        {
            Logger.error(TAG, "getData unhandled key = 100")
            return -1
        }

    override fun loadSettings() {
        // The status light is set first, so on the first load its change check still sees
        // buttonLightValue at -1 and posts true. The setButtonLight call that follows posts again
        // with both values set. For example, a cache with status on and ring off posts true, then
        // false, and the later post is the one that stands.
        setStatusLight(if (CamerasManager.unicornConfiguration?.lights?.statusLed == true) R.string.on else R.string.off)
        setButtonLight(if (CamerasManager.unicornConfiguration?.lights?.ringLed == true) R.string.on else R.string.off)
        buildItems()
        // settingsData gets null here, while saveSettings posts Loading and then the request's
        // Result through the same LiveData.
        settingsData.postValue(null)
    }

    override fun saveSettings() {
        // Any value other than R.string.on, including -1, is sent as off.
        val ledConfig = LedConfig(statusLightValue == R.string.on, buttonLightValue == R.string.on)
        val operationRequest =
            GenericOperationRequest(-1, ledConfig, "home.do.lights", "")
        settingsData.postValue(Result.Loading)
        // The request runs on Dispatchers.IO, and postValue is used because the updates below come
        // from that background thread.
        CoroutineScope(Dispatchers.IO).launch {
            val controlCamera = CamerasManager.controlCamera(operationRequest)
            if (controlCamera is Result.Success) {
                // The cache is updated only on success, so later setter calls compare against the
                // saved values. A failed save leaves the old cache in place.
                CamerasManager.unicornConfiguration?.lights =
                    LedSettings(
                        statusLightValue == R.string.on, buttonLightValue == R.string.on
                    )
                KibanaLogManager.logSuccessWithDefaults(
                    "DOOR_BELL_LIGHTS_SETTINGS",
                    CamerasManager.unicornConfiguration?.let { SoapValues.textOf(it.deviceId) } ?: ""
                )
            } else if (controlCamera is Result.Error) {
                KibanaLogManager.logEventWithDefaults(
                    "DOOR_BELL_LIGHTS_SETTINGS",
                    CamerasManager.unicornConfiguration?.let { SoapValues.textOf(it.deviceId) } ?: "",
                    "FAILED_NETWORK_ERROR"
                )
            } else {
                Logger.debug(TAG, "do nothing")
            }
            // The result is posted in every branch, including the one that only logs.
            settingsData.postValue(controlCamera)
        }
    }

    override fun updateSetting(key: Int, data: Int) {
        when (key) {
            // Each setter posts the change state before storing the new value. Unknown keys return
            // early, so no rows are rebuilt.
            101 -> setStatusLight(data)
            102 -> setButtonLight(data)
            else -> {
                Logger.error(TAG, "setData unhandled key = $key")
                return
            }
        }
        buildItems()
    }

    private fun buildItems() {
        val newList = ArrayList<SettingsItem>()

        // The three blocks are independent device checks. A device matching several of them gets
        // each block's rows, in this order.
        if (repository?.isHdEnabled() == true) {
            newList.add(
                SettingsItem(
                    5, R.string.status_light, "",
                    statusLightValue == R.string.on, 101
                )
            )
            newList.add(SettingsItem(9, R.string.footer_status_light_setting, "", true, -1))
            newList.add(SettingsItem(6, -1, "", false, -1))

            newList.add(
                SettingsItem(
                    5, R.string.button_light, "",
                    buttonLightValue == R.string.on, 102
                )
            )
            newList.add(SettingsItem(9, R.string.footer_button_light_setting, "", true, -1))
        }

        //VX3
        if (repository?.isLive() == true) {
            // This row carries key 102, the same key as the button light row, so toggling it also
            // goes to setButtonLight and is saved as the ring LED.
            newList.add(
                SettingsItem(
                    5, R.string.halo_led, "",
                    buttonLightValue == R.string.on, 102
                )
            )
            newList.add(
                SettingsItem(
                    9, R.string.msg_footer_vx3_camera_light_setting, "", true, -1
                )
            )
        }

        if (repository?.isAudioEnabled() == true) {
            newList.add(
                SettingsItem(
                    5, R.string.status_light, "",
                    statusLightValue == R.string.on, 101
                )
            )
            newList.add(SettingsItem(9, R.string.footer_status_light_setting, "", true, -1))
        }

        settingsItems.postValue(newList)
    }

    private fun setStatusLight(button: Int) {
        val btnVal =
            if (CamerasManager.unicornConfiguration?.lights?.statusLed == true) R.string.on else R.string.off
        // Posts true when this light's choice or the other light's differs from the cached
        // configuration, so picking the stored value again posts false only if the other is
        // unchanged too.
        postSettingState(btnVal != button || buttonLightValue != (if (CamerasManager.unicornConfiguration?.lights?.ringLed == true) R.string.on else R.string.off))
        this.statusLightValue = button
    }

    private fun setButtonLight(button: Int) {
        val btnVal =
            if (CamerasManager.unicornConfiguration?.lights?.ringLed == true) R.string.on else R.string.off
        // Mirrors setStatusLight. With the cache at status off and ring on, choosing off here
        // posts true, because the ring choice differs from the cached on.
        postSettingState(btnVal != button || statusLightValue != (if (CamerasManager.unicornConfiguration?.lights?.statusLed == true) R.string.on else R.string.off))
        this.buttonLightValue = button
    }

    companion object {
        private val TAG = DoorbellLightsViewModel::class.simpleName
    }

    init {
        this.repository = camera
        // Live or audio-capable cameras get R.string.camera_light. Other cameras, and a null
        // camera, get R.string.settings_row_doorbell.
        selectedPosition = if (camera?.isLive() == true || camera?.isAudioEnabled() == true) {
            R.string.camera_light
        } else {
            R.string.settings_row_doorbell
        }
        // repository must be set before loadSettings, because buildItems reads it to choose the
        // rows.
        loadSettings()
    }
}
