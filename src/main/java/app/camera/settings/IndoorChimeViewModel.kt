/*
 * Shows a single toggle row for the indoor chime. A toggle of that row stores the tag it carries
 * as the selected value, and the setting counts as changed while that value differs from the
 * cached configuration.
 */
package app.camera.settings

import app.camera2.CamerasManager
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R

/**
 * Settings screen for the indoor chime. The selected value holds R.string.on or R.string.off and
 * starts from the cached chime configuration (a missing flag reads as off).
 */
class IndoorChimeViewModel : SettingsBaseViewModel() {

    private var selectedValue: Int = -1

    /**
     * selectedValue is read before buildList because the row's checked state comes from it; the
     * screen starts out unchanged.
     */
    init {
        selectedPosition = R.string.chimes
        selectedValue = getEnabledState()
        postSettingState(false)
        buildList()
    }

    private fun getEnabledState(): Int {
        val isEnabled = CamerasManager.unicornConfiguration?.chime?.indoorEnabled == true
        return if (isEnabled) R.string.on else R.string.off
    }

    fun setSelectedValue(value: Int) {
        selectedValue = value
        // Example: with the cached flag off, picking on marks the setting changed, and picking off
        // again clears it.
        postSettingState(getEnabledState() != value)
    }

    override fun getTitleRes(): Int = -1

    override fun isSpecialSetting(): Boolean = true

    override fun getItemType(position: Int): Int = -1

    override fun loadSettings() {
        buildList()
        result.postValue(null)
    }

    override fun updateSetting(position: Int, tag: Int) {
        // 999 is the key that buildList gives its only row; any other position is ignored.
        if (position == 999) {
            setSelectedValue(tag)
            buildList()
        }
    }

    fun buildList() {
        val list = ArrayList<SettingsItem>()
        list.add(SettingsItem(5, R.string.chimes, "", selectedValue == R.string.on, 999))
        settingsItems.postValue(list)
    }
}
