/*
 * Edits loud-sound alerts, their sensitivity and two more on/off flags, each held as a string
 * resource id. Each value is compared against the cached configuration's audioAlert to flag
 * unsaved changes. The companion getters turn the cached values into those ids, and both
 * loadSettings and hasChanges read them. updateSetting changes pending values and rebuilds the
 * list, while the microphone check below can block switching a flag on. reset sends all pending
 * values as one "home.do.audioalert" operation and copies them into the cache on success.
 */
package app.camera.settings

import logging.Logger2
import androidx.biometric.SoapValues
import api.request.GenericOperationRequest
import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import app.logging.KibanaLogManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.AudioAlertResult
import device.config.SmokeCo2Config
import device.config.ThresholdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SoundDetectionViewModel(device: CameraDevice?) : SettingsBaseViewModel() {

    companion object {
        private val logTag = SoundDetectionViewModel::class.java.simpleName
        val TAG: String get() = logTag

        /**
         * Reads isCo2Detection, which this class keeps in speakerState; a missing configuration or
         * audioAlert counts as off.
         */
        fun getDetectionState(): Int {
            val isEnabled = CamerasManager.getUnicornConfiguration()?.audioAlert?.isCo2Detection == true
            return if (isEnabled) R.string.on else R.string.off
        }

        fun getLoudSoundsState(): Int {
            val isEnabled = CamerasManager.getUnicornConfiguration()?.audioAlert?.isEnabled == true
            return if (isEnabled) R.string.on else R.string.off
        }

        fun getSensitivityState(): Int {
            // Any value other than "high" or "low", including null, maps to medium.
            return when (CamerasManager.getUnicornConfiguration()?.audioAlert?.threshold) {
                "high" -> R.string.high
                "low" -> R.string.low
                else -> R.string.medium
            }
        }

        /**
         * Reads isSmokeDetection, which this class keeps in lightsState.
         */
        fun getLightsState(): Int {
            val isEnabled =
                CamerasManager.getUnicornConfiguration()?.audioAlert?.isSmokeDetection == true
            return if (isEnabled) R.string.on else R.string.off
        }
    }

    /**
     * All four hold R.string ids once loaded and are -1 before the first loadSettings.
     */
    private var loudSoundsState: Int = -1
    private var speakerState: Int = -1
    private var lightsState: Int = -1
    private var sensitivityLevel = -1


    init {
        repository = device
        selectedPosition = R.string.sound_detection
        loadSettings()
    }

    override fun getTitleRes(): Int {
        Logger2.debug(logTag, "getData unhandled key = 100")
        return -1
    }

    override fun getItemType(key: Int): Int {
        return -1
    }

    override fun loadSettings() {
        // On the first load, fields not yet loaded are still -1 and differ from any id, so the
        // early posts are true. The last post is false because every field then matches the cache.
        loudSoundsState = getLoudSoundsState()
        postSettingState(hasChanges())

        speakerState = getDetectionState()
        postSettingState(hasChanges())

        lightsState = getLightsState()
        postSettingState(hasChanges())

        sensitivityLevel = getSensitivityState();
        postSettingState(hasChanges())

        isEnabled = false
        buildItems()
        result.postValue(null)
    }

    override fun reset() {
        // Audio-enabled cameras send all four values, passing lights before speaker. Other cameras
        // send only the sensitivity name and the loud-sounds flag.
        val cameraSettings =
            if (repository?.isAudioEnabled() == true) SmokeCo2Config(
                getSensitivityLevelName(),
                loudSoundsState == R.string.on,
                lightsState == R.string.on,
                speakerState == R.string.on
            ) else ThresholdConfig(getSensitivityLevelName(), loudSoundsState == R.string.on)
        // For example, with sensitivity set to R.string.low and loud sounds on, a camera without
        // audio enabled sends ThresholdConfig("low", true).
        val request = GenericOperationRequest(
            -1,
            cameraSettings, "home.do.audioalert", ""
        )

        result.postValue(Result.Loading)

        CoroutineScope(Dispatchers.IO).launch {
            val updateResult = CamerasManager.controlCamera(request)
            if (updateResult is Result.Success) {
                // All four cached fields are overwritten on success, whichever config type was
                // sent, so the next hasChanges compares against these values.
                CamerasManager.getUnicornConfiguration()?.audioAlert?.isEnabled =
                    loudSoundsState == R.string.on
                CamerasManager.getUnicornConfiguration()?.audioAlert?.threshold =
                    getSensitivityLevelName()
                CamerasManager.getUnicornConfiguration()?.audioAlert?.isCo2Detection =
                    speakerState == R.string.on
                CamerasManager.getUnicornConfiguration()?.audioAlert?.isSmokeDetection =
                    lightsState == R.string.on

                KibanaLogManager.logSuccessWithDefaults(
                    "SOUND_DETECTION_SETTINGS",
                    CamerasManager.getUnicornConfiguration()?.let { SoapValues.textOf(it.deviceId) } ?: ""
                )
            } else if (updateResult is Result.Error) {
                // A failure is logged as FAILED_NETWORK_ERROR; a result that is neither Success
                // nor Error is only posted.
                KibanaLogManager.logEventWithDefaults(
                    "SOUND_DETECTION_SETTINGS",
                    CamerasManager.getUnicornConfiguration()?.let { SoapValues.textOf(it.deviceId) } ?: "",
                    "FAILED_NETWORK_ERROR"
                )
            }
            result.postValue(updateResult)
        }
    }

    override fun updateSetting(key: Int, value: Int) {
        when (key) {
            101 -> {
                // Switching an alert on while the microphone is off is reported instead of applied
                val isRegularMicrophone =
                    if (R.string.on == value) CamerasManager.getUnicornConfiguration()?.volumes?.microphone else null
                // Turning a flag off skips the check, because the microphone value is then null. A
                // blocked change still rebuilds the list, so the row is redrawn with the old
                // state.
                if ("off" == isRegularMicrophone) {
                    result.postValue(
                        Result.Success(AudioAlertResult(101, 0))
                    )
                } else {
                    loudSoundsState = value
                    postSettingState(hasChanges())
                }
                buildItems()
            }

            103 -> {
                // Same microphone check as key 101, and the posted AudioAlertResult also uses 101
                // as its first argument.
                val isRegularMicrophone =
                    if (R.string.on == value) CamerasManager.getUnicornConfiguration()?.volumes?.microphone else null
                if ("off" == isRegularMicrophone) {
                    result.postValue(
                        Result.Success(AudioAlertResult(101, 0))
                    )
                } else {
                    speakerState = value
                    postSettingState(hasChanges())
                }
                buildItems()
            }

            104 -> {
                // Same check again, this time for the flag kept in lightsState.
                val isRegularMicrophone =
                    if (R.string.on == value) CamerasManager.getUnicornConfiguration()?.volumes?.microphone else null
                if ("off" == isRegularMicrophone) {
                    result.postValue(
                        Result.Success(AudioAlertResult(101, 0))
                    )
                } else {
                    lightsState = value
                    postSettingState(hasChanges())
                }
                buildItems()
            }

            102 -> {
                // No microphone check here; value is one of the R.string.low, medium or high ids
                // from the rows with key 102.
                sensitivityLevel = value
                postSettingState(hasChanges())
                buildItems()
            }

            else -> Logger2.debug(logTag, "setData unhandled key = $key")
        }
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    private fun getSensitivityLevelName(): String {
        // Any other value, including -1 before loading, is sent as "medium".
        return when (sensitivityLevel) {
            R.string.high -> "high"
            R.string.low -> "low"
            else -> "medium"
        }
    }

    private fun hasChanges(): Boolean {
        // True as soon as any pending field differs from what the companion getters read from the
        // cache.
        return loudSoundsState != getLoudSoundsState() || lightsState != getLightsState() ||
                sensitivityLevel != getSensitivityState() || speakerState != getDetectionState()
    }

    private fun buildItems() {
        val settingsList = ArrayList<SettingsItem>()
        // The general header appears only for audio-enabled cameras. The sensitivity header, the
        // three type 4 rows sharing key 102 and their footer appear only while loud sounds is on.
        if (repository?.isAudioEnabled() == true) {
            settingsList.add(
                SettingsItem(
                    1,
                    R.string.general_sound_detection, "", true, -1
                )
            )
        }
        settingsList.add(
            SettingsItem(
                5,
                R.string.settings_row_loud_sounds, "", loudSoundsState == R.string.on,
                101
            )
        )
        settingsList.add(
            SettingsItem(
                9,
                R.string.footer_loud_sound, "", true, -1
            )
        )


        if (loudSoundsState == R.string.on) {
            settingsList.add(
                SettingsItem(
                    1,
                    R.string.sensitivity, "", true, -1
                )
            )

            settingsList.add(
                SettingsItem(
                    4,
                    R.string.low, "", sensitivityLevel == R.string.low,
                    102
                )
            )
            settingsList.add(
                SettingsItem(
                    4,
                    R.string.medium, "", sensitivityLevel == R.string.medium,
                    102
                )
            )
            settingsList.add(
                SettingsItem(
                    4,
                    R.string.high, "", sensitivityLevel == R.string.high,
                    102
                )
            )
            settingsList.add(
                SettingsItem(
                    9,
                    R.string.footer_sensitivity, "", true, -1
                )
            )
        } else {
            Logger2.info(logTag, "Do nothing")
        }

        settingsItems.postValue(settingsList)
    }
}
