/*
 * Shows two on/off rows, white light (id 101) and siren (id 102), kept only in memory.
 * loadSettings resets both to R.string.on; updateSetting stores the new value and rebuilds the
 * rows. Nothing is sent anywhere.
 */
package app.camera.settings

import logging.Logger2
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R

class SirenSettingsViewModel : SettingsBaseViewModel() {

    companion object{
        private val TAG = SirenSettingsViewModel::class.simpleName
    }


    /**
     * Holds a string id; its row shows checked only while the value equals R.string.on.
     */
    private var lightMode: Int = -1
    private var sirenMode: Int=-1

    init {
        selectedPosition = R.string.text_alert
        loadSettings()
    }

    override fun getTitleRes(): Int {
        Logger2.debug(TAG, "getData unhandled key = 100")
        return -1
    }

    override fun getItemType(type: Int): Int {
        return -1
    }


    /**
     * Resets both modes, so any earlier updateSetting value is lost, then posts a null result.
     */
    override fun loadSettings() {
        lightMode =  R.string.on
        sirenMode =  R.string.on
        buildSettings()
        result.postValue(null)

    }


    /**
     * value is stored as it comes; anything other than R.string.on shows as unchecked. Unknown ids
     * return before the rebuild.
     */
    override fun updateSetting(settingId: Int, value: Int) {
        when (settingId) {

            102 -> {
                sirenMode = value
            }
            101 -> {
                lightMode = value
            }
            else -> {
                Logger2.debug(TAG, "setData unhandled key = $settingId")
                return
            }
        }
        buildSettings()
    }

    /**
     * The lambda parameter named sirenMode hides the field of the same name inside that block.
     */
    private fun buildSettings() {
        val sectionList = arrayListOf<SettingsItem>()

        SettingsItem(
            5,
            R.string.settings_row_white_light_mode,
            value = "",
            isChecked = lightMode == R.string.on,
            101
        ).let { light ->
            sectionList.add(light)
        }


        SettingsItem(
            5,
            R.string.settings_row_sound_siren,
            value = "",
            isChecked = sirenMode == R.string.on,
            102
        ).let { sirenMode ->
            sectionList.add(sirenMode)
        }




        settingsItems.postValue(sectionList)
    }


}
