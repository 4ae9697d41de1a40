/*
 * Drives the loudspeaker screen from the speaker entry of CamerasManager's cached volume
 * configuration. A stored value of "low", "medium" or "high" means the speaker is on at that
 * level, and anything else means off. speakerState holds R.string.on or R.string.off, and
 * volumeLevel holds the chosen level resource. updateSetting changes them, populateSettings
 * rebuilds the rows, and postSettingState reports whether they differ from the cache. saveSettings
 * sends the level name with the unchanged microphone value, updates the cache on success, and
 * uploads a settings log on success or on a network error.
 */
package app.camera.settings

import androidx.biometric.SoapValues
import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import app.logging.KibanaLogManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.MicrophoneSpeakerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * [SettingsBaseViewModel] extended class for loud speaker settings UI.
 * @see .postSettingState
 */
class SpeakerSettingsViewModel : SettingsBaseViewModel() {
    /**
     * Holds -1 until loadSettings runs, which sets it to R.string.on or R.string.off.
     */
    private var speakerState = -1
    /**
     * Remains -1 when loadSettings finds the speaker off. getVolumeLevelName then reads it as
     * medium if the speaker is turned on, while no option row shows as checked.
     */
    private var volumeLevel = -1

    init {
        selectedPosition = R.string.settings_row_speaker
        loadSettings()
    }

    override fun getTitleRes(): Int {
        Logger2.debug(TAG, "getData unhandled key = 100")
        return -1
    }

    override fun getItemType(position: Int): Int {
        return -1
    }

    override fun loadSettings() {
        val hasVolumeSetting = hasVolumeSetting()
        val speaker = CamerasManager.unicornConfiguration?.volumes?.speaker
        var current: Int
        if (hasVolumeSetting) {
            current = when (speaker) {
                "low" -> R.string.low
                "high" -> R.string.high
                else -> {
                    // Only "medium" reaches this branch, because hasVolumeSetting has already
                    // limited the value to the three level names.
                    R.string.medium
                }
            }
            setVolumeLevel(current)
            current = R.string.on
        } else {
            current = R.string.off
        }
        // Both sides derive from hasVolumeSetting, so this posts an unmodified state, replacing
        // the one setVolumeLevel just posted.
        postSettingState((if (hasVolumeSetting()) R.string.on else R.string.off) != current)
        speakerState = current

        populateSettings()
        result.postValue(null)
    }

    override fun saveSettings() {
        val volumes = MicrophoneSpeakerConfig(getVolumeLevelName(), CamerasManager.unicornConfiguration?.volumes?.microphone
                ?: "off")
        val request = GenericOperationRequest(-1, volumes, "home.do.volumes", "")
        result.postValue(Result.Loading)
        CoroutineScope(Dispatchers.IO).launch {
            val response = CamerasManager.controlCamera(request)
            var lastUpdateTs: String
            if (response is Result.Success<*>) {
                // Writing the saved name into the cache makes later comparisons and
                // hasVolumeSetting see the new value; saving "off" makes hasVolumeSetting false.
                CamerasManager.unicornConfiguration?.volumes?.speaker = getVolumeLevelName()
                lastUpdateTs = ""
                val configuration = CamerasManager.unicornConfiguration
                if (configuration != null) {
                    val lastUpdateDate = SoapValues.textOf(configuration.deviceId)
                    if (lastUpdateDate != null) {
                        lastUpdateTs = lastUpdateDate
                    }
                }
                KibanaLogManager.uploadSettings("SPEAKER_SETTINGS", lastUpdateTs)
            } else if (response is Result.Error) {
                // Other Result kinds upload no log but are still posted.
                lastUpdateTs = CamerasManager.unicornConfiguration?.let { SoapValues.textOf(it.deviceId) } ?: ""
                KibanaLogManager.uploadSettingsError("SPEAKER_SETTINGS", lastUpdateTs, "FAILED_NETWORK_ERROR")
            }
            result.postValue(response)
        }
    }

    override fun updateSetting(key: Int, data: Int) {
        when (key) {
            101 -> {
                val speakerValue = if (hasVolumeSetting()) R.string.on else R.string.off
                speakerState = data
                // This overwrites any modified state posted by a volume change, so the volume is
                // compared here as well.
                val speakerChanged = speakerValue != data ||
                        (hasVolumeSetting() && data == R.string.on &&
                                getVolumeLevelName() != CamerasManager.unicornConfiguration?.volumes?.speaker)
                postSettingState(speakerChanged)
                populateSettings()
            }
            102 -> {
                // data must be R.string.low, R.string.medium or R.string.high for an option row to
                // show as checked.
                setVolumeLevel(data)
                populateSettings()
            }
            else -> Logger2.debug(TAG, "setData unhandled key = $key")
        }
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    /**
     * Maps the working state to the name sent to the camera. The result is "off" unless
     * speakerState is R.string.on; otherwise it is the level name, with any unrecognized level
     * sent as "medium".
     */
    private fun getVolumeLevelName(): String {
        return if (R.string.on == speakerState) when (volumeLevel) {
            R.string.high -> "high"
            R.string.low -> "low"
            else -> {
                "medium"
            }
        } else "off"
    }

    /**
     * Populate list of speaker settings.
     */
    private fun populateSettings() {
        val settings = ArrayList<SettingsItem>()
        settings.add(SettingsItem(5, R.string.settings_row_speaker_sound, "",
                speakerState == R.string.on, 101))
        settings.add(SettingsItem(9, R.string.footer_speaker_setting, "", true, -1))

        if (speakerState == R.string.on) {
            // Volume options with the selected level.
            settings.add(SettingsItem(1, R.string.speaker_volume, "",
                    true, -1))

            settings.add(SettingsItem(4, R.string.low, "", volumeLevel == R.string.low,
                    102))

            settings.add(SettingsItem(4, R.string.medium, "", volumeLevel == R.string.medium,
                    102))

            settings.add(SettingsItem(4, R.string.high, "", volumeLevel == R.string.high,
                    102))
        } else {
            Logger2.info(TAG, "Do nothing")
        }
        settingsItems.postValue(settings)
    }

    private fun setVolumeLevel(level: Int) {
        val speakerValue = CamerasManager.unicornConfiguration?.volumes?.speaker
        val speakerLevel = when (speakerValue) {
            "low" -> R.string.low
            "medium" -> R.string.medium
            "high" -> R.string.high
            else -> -1
        }
        // A stored value that is not one of the three names maps to -1, so any chosen level then
        // reads as modified.
        postSettingState(speakerLevel != level)
        volumeLevel = level
    }

    companion object {

        private val TAG = SpeakerSettingsViewModel::class.simpleName

        /**
         * Checks if volume is supported or not
         */
        fun hasVolumeSetting(): Boolean {
            // Only the three level names count; null or any other text, such as "off", means the
            // speaker is treated as off.
            val speaker = CamerasManager.unicornConfiguration?.volumes?.speaker
            return speaker != null && (speaker == "medium" || speaker == "low" || speaker == "high")
        }
    }


}
