/*
 * Offers On and Off rows for privacy on disarm, starting from repository.muted, and sends the
 * chosen state to the camera as an enabled flag. selectedOption holds R.string.on or R.string.off.
 * updateSetting posts whether it differs from muted and rebuilds the list, and a successful save
 * stores the choice back into muted.
 */
package app.camera.settings

import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.DefaultEnabledConfig
import app.camera.device.CameraDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.camera2.CamerasManager
import api.request.GenericOperationRequest

internal class PrivacyOnDisarmViewModel(repository: CameraDevice?) : SettingsBaseViewModel() {

    companion object {
        val TAG: String? = PrivacyOnDisarmViewModel::class.simpleName
    }

    var selectedOption: Int = -1

    /**
     * The init block follows selectedOption's declaration so its -1 initializer runs first, and
     * repository is assigned before loadSettings reads muted.
     */
    init {
        selectedPosition = R.string.privacy_on_disarm
        this.repository = repository
        loadSettings()
    }

    override fun getTitleRes(): Int {
        Logger2.log(TAG, "getData unhandled key = 100")
        return -1
    }

    override fun getItemType(position: Int): Int {
        return -1
    }

    override fun getParameters(): HashMap<String, Any> {
        val result: HashMap<String, Any> = HashMap()
        result["key_unicorn_camera_privacy_on_disarm"] = isPrivacyOn()
        return result
    }

    override fun loadSettings() {
        val defaultSelectedOptionResId = if (repository?.muted == true) R.string.on else R.string.off
        // Both sides derive from muted, so a fresh load posts false.
        postSettingState((if (repository?.muted == true) R.string.on else R.string.off) != defaultSelectedOptionResId)
        selectedOption = defaultSelectedOptionResId
        buildSettingsList()
        result.value = null
    }

    override fun saveSettings() {
        val payload = GenericOperationRequest(
            -1,
            DefaultEnabledConfig(
                isEnabled = isPrivacyOn()
            ),
            "home.do.privacyondisarm",
            ""
        )
        result.value = Result.Loading
        CoroutineScope(Dispatchers.IO).launch {
            val resultZ =
                CamerasManager.controlCamera(
                    payload
                )
            // Only a success updates muted; the result is published whatever its kind.
            if (resultZ is Result.Success) {
                repository?.muted = isPrivacyOn()
            }
            result.value = resultZ
        }
    }

    override fun updateSetting(settingId: Int, select: Int) {
        when (settingId) {
            101 -> {
                val defaultSelectedOptionResId = if (repository?.muted == true) R.string.on else R.string.off
                // Posts true when the pick differs from muted; for example, muted false and a pick
                // of R.string.on gives true.
                postSettingState(defaultSelectedOptionResId != select)
                selectedOption = select
                buildSettingsList()
            }

            else -> {
                Logger2.log(TAG, "setData unhandled key = $settingId")
            }
        }
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    private fun isPrivacyOn(): Boolean {
        // Only R.string.on counts as on, so an unset -1 sends false.
        return selectedOption == R.string.on
    }

    private fun buildSettingsList() {

        // Any selection other than R.string.on, including -1, shows the off footer.
        val infoMessageResId = when (selectedOption) {
            R.string.on -> {
                R.string.footer_privacy_settings_on
            }

            else -> {
                R.string.footer_privacy_settings_off
            }
        }

        val listValue = ArrayList<SettingsItem>()

        // Both rows carry setting id 101, and at most one is checked, the one equal to
        // selectedOption.
        listValue.add(
            SettingsItem(
                4,
                R.string.on,
                "",
                selectedOption == R.string.on,
                101
            )
        )

        listValue.add(
            SettingsItem(
                4,
                R.string.off,
                "",
                selectedOption == R.string.off,
                101
            )
        )

        listValue.add(
            SettingsItem(
                9,
                infoMessageResId,
                "",
                true,
                -1
            )
        )

        settingsItems.value = listValue
    }

}
