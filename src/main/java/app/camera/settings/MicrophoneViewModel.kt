/*
 * Edits the camera's microphone settings: on/off, sensitivity and whether audio is recorded, and
 * it switches off audio alerts when the microphone is turned off. loadSettings copies the cached
 * CamerasManager.unicornConfiguration into the enabled, sensitivity and recordingEnabled fields.
 * updateSetting routes row ids 101, 102 and 103 to setters that update a field and post a dirty
 * flag by comparing it with the cache, and updateItems rebuilds the rows from the fields.
 * saveSettings sends only the settings that differ from the cache on an IO coroutine, using the
 * companion helpers. It then posts one Result that is a success only if every command it sent
 * succeeded.
 */
package app.camera.settings

import app.camera2.CamerasManager
import api.request.GenericOperationRequest
import app.logging.KibanaLogManager
import app.model2.UnicornTransactionResponse
import com.google.gson.JsonObject
import logging.Logger2
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.AudioAlertResult
import device.config.MicrophoneSpeakerConfig
import device.config.SmokeCo2Config
import device.config.SwitchConfig
import device.config.ThresholdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MicrophoneViewModel : SettingsBaseViewModel() {
    companion object {
        val TAG: String? = MicrophoneViewModel::class.simpleName

        /**
         * Sends the recording flag and returns whether it succeeded. The cached flag is updated
         * and a success is logged only on a Result.Success; any other result logs a network
         * failure and leaves the cache as it was.
         */
        fun saveEnabled(vm: MicrophoneViewModel): Boolean {
            val settingsVal = SwitchConfig(R.string.on == vm.recordingEnabled)
            val result = CamerasManager.controlCamera(GenericOperationRequest(-1, settingsVal, "home.do.audiorecording", ""))
            return if (result is Result.Success<*>) {
                CamerasManager.unicornConfiguration?.audioRecording?.enabled = R.string.on == vm.recordingEnabled
                KibanaLogManager.HANDLER.logSuccess(
                    "MICROPHONE_SETTINGS",
                    CamerasManager.unicornConfiguration?.deviceId?.toString() ?: ""
                )
                true
            } else {
                KibanaLogManager.HANDLER.logEvent(
                    "MICROPHONE_SETTINGS",
                    CamerasManager.unicornConfiguration?.deviceId?.toString() ?: "",
                    "FAILED_NETWORK_ERROR"
                )
                false
            }
        }

        /**
         * The speaker volume is resent unchanged, or "off" when the cache has none, so only the
         * microphone level changes. For example, enabled on with sensitivity R.string.high sends
         * "high", and enabled off sends "off".
         */
        fun saveVolume(vm: MicrophoneViewModel): Boolean {
            val settingsVal = MicrophoneSpeakerConfig(CamerasManager.unicornConfiguration?.volumes?.speaker ?: "off", vm.getVolumeLevel())
            val result = CamerasManager.controlCamera(GenericOperationRequest(-1, settingsVal, "home.do.volumes", ""))
            return if (result is Result.Success<*>) {
                CamerasManager.unicornConfiguration?.volumes?.microphone = vm.getVolumeLevel()
                KibanaLogManager.HANDLER.logSuccess(
                    "MICROPHONE_SETTINGS",
                    CamerasManager.unicornConfiguration?.deviceId?.toString() ?: ""
                )
                true
            } else {
                KibanaLogManager.HANDLER.logEvent(
                    "MICROPHONE_SETTINGS",
                    CamerasManager.unicornConfiguration?.deviceId?.toString() ?: "",
                    "FAILED_NETWORK_ERROR"
                )
                false
            }
        }

        /**
         * Only "low", "medium" and "high" count as enabled; null, "off" or any other string means
         * the microphone is off.
         */
        fun isAudioEnabled(): Boolean {
            val value = CamerasManager.unicornConfiguration?.volumes?.microphone
            return value == "low" || value == "medium" || value == "high"
        }
    }

    /**
     * Each of these holds a string resource id, or -1 before loadSettings has set it.
     */
    var enabled: Int = -1
    var sensitivity: Int = -1
    /**
     * Renames the generated Java setter, which would otherwise have the same JVM signature as the
     * setRecordingEnabled(Int) function declared below.
     */
    @set:JvmName("setRecordingEnabledField")
    var recordingEnabled: Int = -1

    init {
        selectedPosition = R.string.microphone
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
        result.postValue(Result.Loading)
        // disabling the microphone turns recording off as well
        if (R.string.off == enabled) {
            setRecordingEnabled(R.string.off)
        }

        CoroutineScope(Dispatchers.IO).launch {
            // track overall success
            var successIncrement: Int
            // track total amount of settings we try to update to compare with above.
            var totalSettingsCount = 0
            // check audio volume
            val savedVolume = this@MicrophoneViewModel.getVolumeLevel()
            val initialVolume = CamerasManager.unicornConfiguration?.volumes?.microphone
            // The volume is compared as a string. For example, a cached "medium" with enabled off
            // gives "off", so saveVolume is called and sends "off".
            val isVolumeSame = savedVolume == initialVolume
            if (!isVolumeSame) {
                successIncrement = if (saveVolume(this@MicrophoneViewModel)) 1 else 0
                totalSettingsCount++
            } else {
                successIncrement = 0
            }
            // check recording enabled
            val recording = CamerasManager.unicornConfiguration?.audioRecording
            // A missing audioRecording section never counts as the same, so the recording command
            // is always sent in that case.
            val isRecordingTheSame = recording != null && recording.enabled == (R.string.on == recordingEnabled)
            if (!isRecordingTheSame) {
                successIncrement += if (saveEnabled(this@MicrophoneViewModel)) 1 else 0

                totalSettingsCount++
            }
            // if we are disabling audio disable siren now as well
            if (R.string.off == enabled) {
                val isSoundEnabled: Boolean
                val isCo2DetectionEnabled: Boolean
                val isSmokeDetectionEnabled: Boolean
                val audioAlert = CamerasManager.unicornConfiguration?.audioAlert
                if (audioAlert != null) {
                    isSoundEnabled = audioAlert.isEnabled
                    isCo2DetectionEnabled = audioAlert.isCo2Detection
                    isSmokeDetectionEnabled = audioAlert.isSmokeDetection
                } else {
                    isSoundEnabled = false
                    isCo2DetectionEnabled = false
                    isSmokeDetectionEnabled = false
                }
                // Alerts are switched off only if at least one of the three alert flags is set.
                // That command is counted like the others.
                if (isSoundEnabled || isCo2DetectionEnabled || isSmokeDetectionEnabled) {
                    totalSettingsCount++
                    val values = when {
                        // SmokeCo2Config is sent when repository reports audio enabled; otherwise,
                        // including when repository is null, ThresholdConfig is sent. Both use the
                        // "low" threshold with every flag false.
                        repository?.isAudioEnabled() == true -> SmokeCo2Config("low", false, false, false)
                        else -> ThresholdConfig("low", false)
                    }
                    val sirenSuccessIncrement =
                        if (CamerasManager.controlCamera(GenericOperationRequest(-1, values, "home.do.audioalert", "")) is Result.Success<*>) {
                            // After a successful alert command, the cached alert flags are cleared
                            // and the threshold is set to "low" so they match what was sent.
                            CamerasManager.unicornConfiguration?.audioAlert?.let {
                                it.isEnabled = false
                                it.isCo2Detection = false
                                it.isSmokeDetection = false
                                it.setThreshold("low")
                            }
                            KibanaLogManager.HANDLER.logSuccess(
                                "MICROPHONE_SETTINGS",
                                CamerasManager.unicornConfiguration?.deviceId?.toString() ?: ""
                            )
                            1
                        } else {
                            KibanaLogManager.HANDLER.logEvent(
                                "MICROPHONE_SETTINGS",
                                CamerasManager.unicornConfiguration?.deviceId?.toString() ?: "",
                                "FAILED_NETWORK_ERROR"
                            )
                            0
                        }
                    successIncrement += sirenSuccessIncrement
                }
            }
            // the whole save is considered successful only if no commands were send or if all commands were successful
            result.postValue(
                if (successIncrement == totalSettingsCount) {
                    Result.Success<UnicornTransactionResponse?>(
                        UnicornTransactionResponse(
                            transactionId = "",
                            response = JsonObject()
                        )
                    )
                } else {
                    // we don't know which failed at this point, but doesn't matter, it is enough to know something failed
                    Result.Error(Exception())
                }
            )
        }
    }

    override fun loadSettings() {
        val audioEnabled = isAudioEnabled()
        val isRecordingEnabled = CamerasManager.unicornConfiguration?.audioRecording?.enabled
        val currentAudioVolume = CamerasManager.unicornConfiguration?.volumes?.microphone
        val is_enabled = R.string.on
        val not_enabled = R.string.off

        if (audioEnabled) {
            // In this branch the cached value is one of low, medium or high, so the else case only
            // handles "medium".
            setVolumeLevel(
                when (currentAudioVolume) {
                    "low" -> R.string.low
                    "high" -> R.string.high
                    else -> R.string.medium
                }
            )
            setRecordingEnabled(if (isRecordingEnabled == true) is_enabled else not_enabled)
            // This is posted last, so it replaces the dirty flags that setVolumeLevel and
            // setRecordingEnabled posted while enabled still held its old value, which is -1 on
            // the first load.
            postSettingState((if (isAudioEnabled()) is_enabled else not_enabled) != is_enabled)
            enabled = is_enabled
        } else {
            // When audio is off, recordingEnabled is left as it was, because the recording row is
            // only shown while the microphone is on.
            setVolumeLevel(-1)
            postSettingState((if (isAudioEnabled()) is_enabled else not_enabled) != not_enabled)
            enabled = not_enabled
        }

        updateItems()

        result.postValue(null)
    }

    override fun updateSetting(id: Int, value: Int) {
        when (id) {
            101 -> {
                // Switching off is not applied here; it posts a success result carrying
                // AudioAlertResult(102, 0) for observers of result to handle. Switching on goes
                // through onMicrophoneToggled.
                if (R.string.off == value) {
                    result.postValue(Result.Success<AudioAlertResult?>(AudioAlertResult(102, 0)))
                } else {
                    onMicrophoneToggled(value)
                }
            }

            102 -> {
                setRecordingEnabled(value)
            }

            103 -> {
                setVolumeLevel(value)
            }

            else -> {
                Logger2.log(TAG, "setData unhandled key = $id")
                // An unhandled id returns before updateItems, so no list is reposted.
                return
            }
        }

        updateItems()
    }

    fun getVolumeLevel(): String {
        // Any state other than on gives "off". A sensitivity of -1 falls back to "medium".
        if (R.string.on == enabled) {
            return when (sensitivity) {
                R.string.high -> "high"
                R.string.low -> "low"
                else -> "medium"
            }
        }
        return "off"
    }

    /**
     * Needs to be called after the state has changed to propogate the latest information to UI.
     */
    fun updateItems() {
        val list = ArrayList<SettingsItem>()
        list.add(SettingsItem(5, R.string.microphone, "", enabled == R.string.on, 101))

        list.add(SettingsItem(9, R.string.enabling_allows_camera_to_stream, "", true, -1))

        // The sensitivity rows, the divider and the recording rows exist only while the microphone
        // is on. The three sensitivity rows share id 103, and the one matching sensitivity is
        // marked as selected.
        if (enabled == R.string.on) {
            list.add(SettingsItem(1, R.string.header_microphone_sensitivity, "", true, -1))

            list.add(SettingsItem(4, R.string.low, "", sensitivity == R.string.low, 103))

            list.add(SettingsItem(4, R.string.medium, "", sensitivity == R.string.medium, 103))

            list.add(SettingsItem(4, R.string.high, "", sensitivity == R.string.high, 103))

            list.add(SettingsItem(6, -1, "", false, -1))

            list.add(SettingsItem(5, R.string.settings_row_microphone_recording, "", recordingEnabled == R.string.on, 102))

            list.add(SettingsItem(9, R.string.enabling_allows_sound_to_be, "", true, -1))
        }

        settingsItems.postValue(list)
    }

    /**
     * Called when the microphone is first toggled on vs off. This method will check for initial conditions such as sensitivity selection to reset related information.
     * Then it will update enabled to the latest
     */
    fun onMicrophoneToggled(newValue: Int) {
        // With no sensitivity yet, low is chosen, so getVolumeLevel returns "low" rather than its
        // "medium" fallback. The dirty flag posted by setVolumeLevel is then replaced by the one
        // posted below.
        if (sensitivity == -1) {
            setVolumeLevel(R.string.low)
        }
        postSettingState((if (isAudioEnabled()) R.string.on else R.string.off) != newValue)
        enabled = newValue
        updateItems()
    }

    fun setRecordingEnabled(newValue: Int) {
        val currentState = if (isAudioEnabled()) R.string.on else R.string.off
        // The setting is dirty if the microphone's on/off state differs from the cache or the new
        // recording value differs from the cached flag. For example, with audio and enabled both
        // on, a cached recording flag of false and newValue R.string.on, the flag is true.
        var isDirty = (currentState != enabled) ||
                ((if (CamerasManager.unicornConfiguration?.audioRecording?.enabled == true) R.string.on else R.string.off) != newValue)
        postSettingState(isDirty)
        recordingEnabled = newValue
    }

    /**
     * @param newValue The id of the resource representing low, medium, or high, or -1 for none.
     */
    fun setVolumeLevel(newValue: Int) {
        // A missing or "off" cached volume maps to -1, so choosing any level while the cached
        // microphone is off counts as a change.
        val initialVolume = when (CamerasManager.unicornConfiguration?.volumes?.microphone) {
            "low" -> R.string.low
            "high" -> R.string.high
            "medium" -> R.string.medium
            else -> -1
        }
        // For example, with a cached "low", enabled matching the cached on state and newValue
        // R.string.high, the flag is true because the levels differ.
        postSettingState((if (isAudioEnabled()) R.string.on else R.string.off) != enabled || (initialVolume != newValue))
        sensitivity = newValue
    }
}
