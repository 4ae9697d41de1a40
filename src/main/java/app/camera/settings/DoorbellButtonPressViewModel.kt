/*
 * Shows and saves one doorbell setting: whether a clip is uploaded on a button press, read from
 * and written back to the chime section of CamerasManager.unicornConfiguration. The view model
 * keeps the user's choice in enabled as R.string.on or R.string.off. updateSetting changes that
 * choice and reposts the list rows through updateItems. saveSettings sends it to the camera,
 * together with the unchanged chime enabled flag, on an IO coroutine.
 */
package app.camera.settings

import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import logging.Logger2
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.AudioAlertResult
import device.config.DoorbellConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DoorbellButtonPressViewModel : SettingsBaseViewModel() {
    companion object {
        val TAG: String? = DoorbellButtonPressViewModel::class.simpleName

        /**
         * Reads the cached configuration on every call; a missing configuration or chime section
         * counts as off.
         */
        fun getEnabledState(): Int {
            val isEnabled = CamerasManager.unicornConfiguration?.chime?.doorbellClipUpload == true
            return if (isEnabled) R.string.on else R.string.off
        }

        /** The current recording state (R.string.on or R.string.off), as getEnabledState(). */
        val enabledState: Int
            @JvmName("enabledState") get() = getEnabledState()
    }

    var enabled : Int = -1

    init {
        selectedPosition = R.string.button_press
        // Both reads come from the same configuration, so the posted dirty flag is false unless
        // that configuration changes between them.
        val initialEnabledState = getEnabledState()
        postSettingState(getEnabledState() != initialEnabledState)
        enabled = initialEnabledState
        loadSettings()
    }

    override fun getItemType(position: Int): Int {
        return -1
    }

    override fun getTitleRes(): Int {
        Logger2.log(TAG, "getData unhandled key = 100")
        return -1
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    override fun saveSettings() {
        // The request carries both chime flags, so the current chime enabled value is resent
        // unchanged, defaulting to false when unknown.
        val chimeEnabled = CamerasManager.unicornConfiguration?.chime?.enabled ?: false
        val uploadEnabled = enabled==R.string.on
        val settingsVal = DoorbellConfig(chimeEnabled, uploadEnabled)

        val request = GenericOperationRequest(-1, settingsVal, "home.do.chime", "")
        result.postValue(Result.Loading)
        CoroutineScope(Dispatchers.IO).launch {
            val response = CamerasManager.controlCamera(request)
            // The local cache is updated only after a successful response; the response itself is
            // posted either way, replacing the Loading posted above.
            if (response is Result.Success<*>) {
                CamerasManager.unicornConfiguration?.chime?.doorbellClipUpload = enabled==R.string.on
            }
            result.postValue(response)
        }
    }

    override fun loadSettings() {
        updateItems()
        result.postValue(null)
    }

    override fun updateSetting(id: Int, value: Int) {
        if (id == 999) {
            // Switching off does not change enabled here; it only posts a success result carrying
            // AudioAlertResult(103, 0) for observers of result to handle, while switching on is
            // applied at once.
            if (value == R.string.off) {
                result.postValue(Result.Success<AudioAlertResult?>(AudioAlertResult(103, 0)))
            } else {
                val currentEnabledState = getEnabledState()
                postSettingState(currentEnabledState != value)
                enabled = value
                updateItems()
            }
        }
    }

    fun updateItems() {
        val list = ArrayList<SettingsItem>()
        // The id 999 on this row is the one updateSetting matches.
        list.add(SettingsItem(5, R.string.record_button_press, "", enabled==R.string.on, 999))
        // footer text
        list.add(SettingsItem(9, R.string.msg_record_button_press, "", true, -1))

        settingsItems.postValue(list)
    }

}
