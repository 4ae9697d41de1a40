/*
 * Builds the sound and lights menu, where every row is marked checked and carries one of the keys
 * 101 to 106, which getItemType maps to item types. Which rows appear depends on whether the user
 * is regular and on the camera's HD, live and audio flags. Nothing here changes a setting, so
 * updateSetting does nothing.
 */
package app.camera.settings

import logging.Logger2
import app.camera.device.CameraDevice
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.utils.AppUtils
import com.northstar.connect.R

class SoundAndLightsViewModel(device: CameraDevice?):
    SettingsBaseViewModel() {
    companion object {
        private val logTag = SoundAndLightsViewModel::class.java.simpleName

    }

    init {
        repository = device
        selectedPosition = R.string.sound_and_lights
        loadSettings()
    }

    override fun getTitleRes(): Int {
        return -1
    }

    override fun getItemType(key: Int): Int {
        // Each row key maps to a fixed item type; any other key is logged and gives -1.
        return when (key) {
            105 -> 1011
            103 -> 1009
            102 -> 1008
            104 -> 1010
            101 -> 1007
            106 -> 1030
            else -> {
                Logger2.debug(logTag, "getNavigationAction unhandled key = $key")
                -1
            }
        }
    }

    override fun loadSettings() {
        val settingsList = ArrayList<SettingsItem>()
        // Regular users see only the speaker and microphone rows. For example, a non-regular user
        // whose camera has HD but is neither live nor audio-enabled gets keys 106, 101, 102, 103
        // with the doorbell title, 104 and 105, in that order.
        if (!AppUtils.isRegularUser()) {
            // A null repository counts as not HD-enabled, so both chime rows are skipped.
            if (repository?.isHdEnabled() == true) {
                settingsList.add(
                    SettingsItem(
                        0,
                        R.string.app_chime_alert, "", true, 106
                    )
                )
                settingsList.add(
                    SettingsItem(
                        0,
                        R.string.indoor_chime, "", true, 101
                    )
                )
            }
            settingsList.add(
                SettingsItem(
                    0,
                    R.string.night_vision, "",
                    true, 102
                )
            )
            settingsList.add(
                SettingsItem(
                    0,
                    when {
                        // Live or audio-enabled cameras title row 103 as camera light; every other
                        // case, including a null repository, gets the doorbell title.
                        repository?.isLive() == true -> {
                            R.string.camera_light
                        }

                        repository?.isAudioEnabled() == true -> {
                            R.string.camera_light
                        }

                        else -> {
                            R.string.settings_row_doorbell
                        }
                    }, "", true, 103
                )
            )
        }

        settingsList.add(
            SettingsItem(
                0,
                R.string.settings_row_speaker, "", true, 104
            )
        )
        settingsList.add(
            SettingsItem(
                0,
                R.string.microphone, "", true, 105
            )
        )


        settingsItems.postValue(settingsList)
        result.postValue(null)
    }

    override fun updateSetting(key: Int, value: Int) {

    }

}
