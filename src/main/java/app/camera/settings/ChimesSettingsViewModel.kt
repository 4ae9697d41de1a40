/*
 * Lets the user edit a camera's chime settings. Init finds the camera by device id, takes its
 * player settings into chimeSettings, turns the speaker volume into one of three string ids and
 * builds the rows. Each row tap goes through updateSetting, which changes chimeSettings and calls
 * loadSettings again. loadSettings rebuilds the rows and compares chimeSettings with the live
 * player to decide whether saving is allowed. saveSettings sends chimeSettings on an IO coroutine
 * and, on success, writes it back into the live player so the two match again.
 */
package app.camera.settings

import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import app.logging.KibanaLogManager
import app.model2.ChimeSettings
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.northstar.connect.R
import device.config.AudioConfig
import camera.model.SpeakerVolume
import camera.model.SpeakerVolume.HIGH
import camera.model.SpeakerVolume.LOW
import camera.model.SpeakerVolume.MEDIUM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChimesSettingsViewModel(
    deviceId: Long
) : SettingsBaseViewModel() {

    /**
     * The object the rows edit; null when no camera or player is found, and then every toggle
     * shows off. The comparison in loadSettings can only find changes if this object is separate
     * from the one getPlayer() returns.
     */
    val chimeSettings: ChimeSettings?
    private var volumeLevel = -1

    init {
        // Null when no camera matches deviceId; every later use of repository is null-safe.
        repository = CamerasManager.getUnicornCameraByDeviceId(deviceId)
        selectedPosition = R.string.chimes
        chimeSettings = repository?.getPlayer()?.copy()
        // A missing settings object or a null volume both fall back to LOW.
        val volLevel: SpeakerVolume = chimeSettings?.volumeLevel ?: LOW
        // For example MEDIUM gives R.string.medium; every value other than HIGH or MEDIUM gives
        // R.string.low.
        volumeLevel = when (volLevel) {
            HIGH -> R.string.high
            MEDIUM -> R.string.medium
            else -> R.string.low
        }
        // Must run last, because the rows and the save state read both chimeSettings and
        // volumeLevel.
        loadSettings()
    }


    override fun getTitleRes(): Int = -1

    override fun isSpecialSetting(): Boolean = true

    override fun getItemType(type: Int): Int {
        return -1
    }

    /**
     * Rebuilds the whole list from chimeSettings on each call. Each toggle (ids 1001 to 1003) is
     * followed by a viewType 9 text row whose wording follows that toggle's state.
     */
    override fun loadSettings() {
        val settingsList = arrayListOf<SettingsItem>()

        settingsList += SettingsItem(
            viewType = 5,
            title = R.string.indoor_chime,
            value = "",
            isChecked = chimeSettings?.indoorEnabled == true,
            id = 1001
        )
        // Text rows use id -1, which matches no branch in updateSetting, so tapping one only
        // rebuilds the list.
        settingsList += SettingsItem(
            viewType = 9,
            title = if (chimeSettings?.indoorEnabled == true) {
                R.string.msg_if_the_indoor
            } else {
                R.string.msg_if_the_indoor_chime_is_off
            },
            value = "",
            isChecked = false,
            id = -1
        )
        settingsList += SettingsItem(
            viewType = 5,
            title = R.string.digital_door_chime,
            value = "",
            isChecked = chimeSettings?.digitalDoorEnabled == true,
            id = 1002
        )
        settingsList += SettingsItem(
            viewType = 9,
            title = if (chimeSettings?.digitalDoorEnabled == true) {
                R.string.msg_set_digital_door
            } else {
                R.string.msg_set_digital_door_chime_to_off
            },
            value = "",
            isChecked = false,
            id = -1
        )
        settingsList += SettingsItem(
            viewType = 5,
            title = R.string.outdoor_chime,
            value = "",
            isChecked = chimeSettings?.outdoorEnabled == true,
            id = 1003
        )

        // Carries the current volume label in options, resolved through the application context,
        // so it reads the same string as the checked radio row.
        val outdoorChimeDescription = SettingsItem(
            viewType = 9,
            title = if (chimeSettings?.outdoorEnabled == true) {
                R.string.msg_the_chime_on_your
            } else {
                R.string.msg_the_chime_on
            },
            value = "",
            isChecked = false,
            id = -1
        )
        outdoorChimeDescription.options = arrayOf(
            ApplicationHolder.instance.getApplication().getString(volumeLevel)
        )

        settingsList += outdoorChimeDescription

        // The volume header and radios appear only while outdoor is on. Turning outdoor off hides
        // them but keeps volumeLevel.
        if (chimeSettings?.outdoorEnabled == true) {

            settingsList += SettingsItem(
                viewType = 1,
                title = R.string.volume,
                value = "",
                isChecked = true,
                id = -1
            )
            // All three radios share id 1004. updateSetting tells them apart by its value
            // argument, which is compared with these same string ids.
            settingsList += SettingsItem(
                viewType = 4,
                title = R.string.low,
                value = "",
                isChecked = volumeLevel == R.string.low,
                id = 1004
            )
            settingsList += SettingsItem(
                viewType = 4,
                title = R.string.medium,
                value = "",
                isChecked = volumeLevel == R.string.medium,
                id = 1004
            )
            settingsList += SettingsItem(
                viewType = 4,
                title = R.string.high,
                value = "",
                isChecked = volumeLevel == R.string.high,
                id = 1004
            )
        }

        settingsItems.postValue(settingsList)


        // The live player is read again on each call. Saving is disabled only when chimeSettings
        // exists and all three flags and the volume match it. A live flag that is null counts as
        // false, but a null flag in chimeSettings never equals false, so it keeps saving enabled.
        // Example: indoor true on the player and toggled to false here gives a mismatch, and true
        // is posted.
        val camera2Player = repository?.getPlayer()
        // Decide about enabling the save button
        val disableSaveChangeButton = chimeSettings != null
                && chimeSettings.indoorEnabled == (camera2Player?.indoorEnabled ?: false)
                && chimeSettings.outdoorEnabled == (camera2Player?.outdoorEnabled ?: false)
                && chimeSettings.digitalDoorEnabled == (camera2Player?.digitalDoorEnabled ?: false)
                && when (camera2Player?.volumeLevel ?: LOW) {
            // Uses the same mapping as init, so both sides of the comparison are string ids.
            HIGH -> R.string.high
            MEDIUM -> R.string.medium
            else -> R.string.low
        } == volumeLevel


        // Posts true when there are unsaved changes, and also when chimeSettings is null.
        postSettingState(
            !disableSaveChangeButton
        )
    }

    override fun saveSettings() {
        // The arguments are positional and must stay in the order of AudioConfig's parameters:
        // digital door, indoor, outdoor, volume. Null flags are passed on as null.
        val audioConfig = AudioConfig(
            chimeSettings?.digitalDoorEnabled,
            chimeSettings?.indoorEnabled,
            chimeSettings?.outdoorEnabled,
            when (volumeLevel) {
                R.string.high -> "high"
                R.string.medium -> "medium"
                else -> "low"
            }
        )
        val genericOperationRequest = GenericOperationRequest(
            -1, audioConfig, "home.do.chime", ""
        )
        // Loading is posted on the caller's thread before the request starts.
        result.postValue(Result.Loading)
        // The request runs in a new scope on the IO dispatcher, so the results reach the view
        // model only through postValue.
        CoroutineScope(Dispatchers.IO).launch {
            val result =
                CamerasManager.controlCamera(genericOperationRequest)
            if (result is Result.Success) {
                // Only on Success is the live player brought in line with chimeSettings, so the
                // next loadSettings finds no difference and disables saving.
                repository?.getPlayer()?.apply {
                    indoorEnabled = chimeSettings?.indoorEnabled
                    digitalDoorEnabled = chimeSettings?.digitalDoorEnabled
                    outdoorEnabled = chimeSettings?.outdoorEnabled
                    // Inside apply this volumeLevel is the player's SpeakerVolume, not the view
                    // model's Int field.
                    volumeLevel = chimeSettings?.volumeLevel ?: SpeakerVolume.LOW
                }
                KibanaLogManager.logSuccessWithDefaults(
                    "INDOOR_CHIME_SETTINGS",
                    repository?.getDeviceTcid()?.toString() ?: ""
                )
            } else if (result is Result.Error) {
                // Only Error is logged as a failure. Any other result is neither logged nor
                // written back, but it is still posted.
                KibanaLogManager.logEventWithDefaults(
                    "INDOOR_CHIME_SETTINGS",
                    repository?.getDeviceTcid()?.toString() ?: "",
                    "FAILED_NETWORK_ERROR"
                )
            }

            // Qualified because the local result hides the view model's result field.
            this@ChimesSettingsViewModel.result.postValue(result)

        }

    }

    /**
     * 1001 to 1003 flip a flag, and a null flag stays null. 1004 sets the volume from value. Any
     * other id, or a null chimeSettings, changes nothing, but the list is still rebuilt.
     */
    override fun updateSetting(settingId: Int, value: Int) {
        chimeSettings?.also {
            when (settingId) {
                1001 -> {
                    it.indoorEnabled = it.indoorEnabled?.not()
                }
                1002 -> {
                    it.digitalDoorEnabled = it.digitalDoorEnabled?.not()
                }
                1003 -> {
                    it.outdoorEnabled = it.outdoorEnabled?.not()
                }
                1004 -> {
                    // value is expected to be one of the radio rows' string ids. Any other value
                    // keeps its raw id here, while the player volume below becomes LOW.
                    volumeLevel = value
                    it.volumeLevel = when (volumeLevel) {
                        R.string.high -> HIGH
                        R.string.medium -> MEDIUM
                        else -> LOW
                    }
                }

            }
        }
        loadSettings()
    }
}

/**
 * A settings row built with the names the camera setting screens give the SettingsItem fields:
 * viewType (the row type), title (its string id), value (its label), isChecked and id (the id
 * passed back to updateSetting).
 */
internal fun SettingsItem(viewType: Int, title: Int, value: String?, isChecked: Boolean, id: Int): SettingsItem =
    com.caldeto.tc2.core.settings.SettingsItem(viewType, title, value, isChecked, id)
