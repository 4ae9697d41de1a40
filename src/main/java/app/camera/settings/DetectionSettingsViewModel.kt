/*
 * Lists the two detection sub-screens, areas and sound, as navigation rows. getNavigationAction
 * turns the row keys into navigation actions. Nothing is stored or saved here.
 */
package app.camera.settings

import logging.Logger
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R

class DetectionSettingsViewModel : SettingsBaseViewModel() {
    companion object {
        val TAG: String = DetectionSettingsViewModel::class.java.simpleName
    }

    init {
        selectedPosition = R.string.detection
        loadSettings()
    }

    override fun getTitleRes(): Int {
        return -1
    }

    override fun getNavigationAction(key: Int): Int {
        var navAction: Int = -1
        // Key 101 (areas row) gives 1004 and key 102 (sound row) gives 1006. Any other key is
        // logged and gives -1.
        when (key) {
            101 -> navAction = 1004
            102 -> navAction = 1006
            else -> {
                Logger.debug(TAG, "getNavigationAction unhandled key = $key")
            }
        }

        return navAction
    }

    override fun loadSettings() {
        val items = ArrayList<SettingsItem>().apply {
            add(
                SettingsItem(
                    0,
                    R.string.detection_areas, "", true,
                    101
                )
            )

            add(
                SettingsItem(
                    0,
                    R.string.sound_detection, "", true,
                    102
                )
            )
        }

        settingsItems.postValue(items)
        // A null result is posted after the rows; nothing is loading.
        result.postValue(null)
    }

    override fun setData(settingKey: Int, value: Int) {
        // Do nothing
    }
}
