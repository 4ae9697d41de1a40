/*
 * Edits a camera's LED on/off setting and uses the camera's model field as the stored LED colour
 * string. Construction derives the on/off state from that field and builds the list. Each
 * updateSetting call rebuilds the list and reposts the dirty flag. reset sends the chosen state as
 * a "home.do.lights" operation and writes the colour back to the camera object only on success.
 * KibanaLogManager records whether reset succeeded or failed with a network error.
 */
package app.camera.settings

import logging.Logger2
import android.graphics.Color
import androidx.biometric.SoapValues
import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import app.logging.KibanaLogManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.ellefen.settings.view.Gen5LedColorFragment
import com.northstar.connect.R
import device.config.LedConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ledOn means the stored colour (model) is not an empty string. A camera that is not found gives
 * null, which also differs from "", so ledOn starts true.
 */
class LedViewModel(deviceId: Long) : SettingsBaseViewModel() {

    /**
     * Set in init before loadSettings, which reads it to decide whether the colour row appears.
     */
    private var ledOn = false

    init {
        selectedPosition = R.string.led
        val unicornCameraByDeviceId =
            CamerasManager.getUnicornCameraByDeviceId(deviceId)
        repository = unicornCameraByDeviceId
        ledOn = unicornCameraByDeviceId?.model != ""

        loadSettings()
    }

    override fun getTitleRes(): Int {
        return if (ledOn) R.string.on else R.string.off
    }

    override fun getItemType(key: Int): Int {
        return 10004
    }

    override fun loadSettings() {
        val settingsList = ArrayList<SettingsItem>()
        if (ledOn) {
            val data = repository?.model ?: ""
            val item = SettingsItem(null, 3, R.string.led_color, true)
            // Color.parseColor needs a string such as "#RRGGBB". An empty or absent model falls
            // back to "#00FF99", and the parsed int is kept in groupId.
            item.groupId = Color.parseColor(data.ifEmpty { "#00FF99" })
            item.checked = true
            settingsList.add(item)
        }
        settingsList.add(
            SettingsItem(
                5,
                R.string.led, "",
                ledOn, LED
            )
        )

        settingsItems.postValue(settingsList)
        // Dirty when the toggle no longer matches the stored state, that is whether the stored
        // colour is non-empty.
        postSettingState((repository?.model != "") != ledOn)
    }

    override fun reset() {
        // When on, the request always carries the fixed "#00FF99", not the colour currently
        // stored. Off is sent as an empty colour, which matches the empty-model test for off.
        val ledColor = if (ledOn) "#00FF99" else ""
        val cameraLight = LedConfig(ledColor = ledColor)
        val request =
            GenericOperationRequest(-1, cameraLight, "home.do.lights", "")

        result.postValue(Result.Loading)
        CoroutineScope(Dispatchers.IO).launch {
            val updateResult = CamerasManager.controlCamera(request)
            if (updateResult is Result.Success) {
                // Storing the sent colour makes the next loadSettings see no pending change.
                repository?.model = ledColor
                val camConfig = CamerasManager.getUnicornConfiguration()
                KibanaLogManager.logSuccessWithDefaults(
                    "DOOR_BELL_LIGHTS_SETTINGS",
                    camConfig?.let { SoapValues.textOf(it.deviceId) } ?: ""
                )
            } else if (updateResult is Result.Error) {
                val camConfig = CamerasManager.getUnicornConfiguration()
                KibanaLogManager.logEventWithDefaults(
                    "DOOR_BELL_LIGHTS_SETTINGS",
                    camConfig?.let { SoapValues.textOf(it.deviceId) } ?: "",
                    "FAILED_NETWORK_ERROR"
                )
            } else {
                Logger2.info(Gen5LedColorFragment::class.java.simpleName, "do nothing")
            }
            result.postValue(updateResult)
        }
    }


    override fun updateSetting(key: Int, value: Int) {
        when (key) {
            // Only the LED key changes state, but every call rebuilds the list. For example, with
            // a stored "#FF0000", setting off drops the colour row and posts dirty because true !=
            // false.
            LED -> ledOn = value == R.string.on
        }
        loadSettings()
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    companion object {
        private const val LED = 1001
    }
}
