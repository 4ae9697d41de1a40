/*
 * Lets the user pick a low, medium or high speaker volume for the camera found by deviceId, and
 * saves that choice. selectedVolume holds the choice as a string resource id. loadSettings and
 * updateSetting compare it with the configured volume, post whether it differs, and rebuild the
 * list of items. saveSettings maps the id to a text value and sends it through
 * CamerasManager.controlCamera on an IO coroutine. Only on success does it write the matching
 * SpeakerVolume back into the repository configuration, and in both directions an unknown value
 * falls back to low.
 */
package app.camera.settings

import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import app.logging.KibanaLogManager
import camera.model.SpeakerVolume
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.MicrophoneSpeakerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2

open class Gen5SpeakerVolumeViewmodel(deviceId: Long) : SettingsBaseViewModel() {

    /**
     * This holds R.string.low, R.string.medium or R.string.high, not a level number, so these ids
     * serve both as labels and as values.
     */
    var selectedVolume: Int

    init {
        // repository is only read through safe calls below, so a null one makes
        // readVolumeFromConfig fall back to low.
        repository = CamerasManager.getUnicornCameraByDeviceId(deviceId)
        selectedPosition = R.string.speaker_volume
        selectedVolume = R.string.low
        loadSettings()
    }


    override fun getData(): Int {
        Logger2.info(CameraSettingsViewModel.TAG, "getData unhandled key = 100")
        return -1
    }

    override fun getItemType(position: Int): Int {
        return -1
    }

    /**
     * Resets the selection to the stored volume and redraws the list.
     */
    override fun loadSettings() {
        val volume = readVolumeFromConfig()
        postSettingState(readVolumeFromConfig() != volume)
        selectedVolume = volume
        buildSettingsItems()
    }

    override fun saveSettings() {
        val micSpeakerConfig = MicrophoneSpeakerConfig(
            when (selectedVolume) {
                R.string.high -> "high"

                R.string.medium -> "medium"

                else -> "low"
            }
        )
        val requestCoroutine = GenericOperationRequest(
            -1, micSpeakerConfig, "home.do.volumes",
            ""
        )
        // Loading is set on the calling thread before the coroutine starts; the final result uses
        // postValue because it is set from an IO thread.
        result.value = Result.Loading
        CoroutineScope(Dispatchers.IO).launch {
            val response = CamerasManager.controlCamera(
                requestCoroutine
            )
            when (response) {
                is Result.Success -> {
                    // Only a Success response writes the new level into the stored configuration;
                    // Error and any other result leave it as it was.
                    repository?.configuration?.volumes?.secondaryType =
                        when (selectedVolume) {
                            R.string.high -> SpeakerVolume.HIGH
                            R.string.medium -> SpeakerVolume.MEDIUM
                            else -> SpeakerVolume.LOW
                        }
                    KibanaLogManager.logSuccessWithDefaults(
                        "SPEAKER_SETTINGS",
                        repository?.deviceId?.toString() ?: ""
                    )
                }

                is Result.Error -> {
                    KibanaLogManager.logEventWithDefaults(
                        "SPEAKER_SETTINGS",
                        repository?.deviceId?.toString() ?: "",
                        "FAILED_NETWORK_ERROR"
                    )
                }
                else -> {}
            }
            result.postValue(response)
        }
    }

    override fun updateSetting(key: Int, value: Int) {
        when (key) {
            // 102 is the key that buildSettingsItems gives every volume row, so an update for any
            // row arrives here with that row's string id as value. For example, choosing medium
            // while the config holds low posts true, because R.string.medium differs from
            // R.string.low, and then checks the medium row.
            102 -> {
                postSettingState(readVolumeFromConfig() != value)
                selectedVolume = value
                buildSettingsItems()
            }

            else -> Logger2.info(TAG, "setData unhandled key = $key")
        }
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    /**
     * A missing or unrecognised stored value reads as low, matching the else branch in
     * saveSettings.
     */
    fun readVolumeFromConfig(): Int {
        when (repository?.volumes?.secondaryType) {
            SpeakerVolume.LOW -> return R.string.low
            SpeakerVolume.HIGH -> return R.string.high
            SpeakerVolume.MEDIUM -> return R.string.medium
            else -> return R.string.low
        }
    }

    /**
     * Builds one header row (type 1, key -1) and three option rows (type 4, key 102). An option
     * row is selected exactly when its id equals selectedVolume, so one row is checked whenever
     * selectedVolume is one of the three ids.
     */
    fun buildSettingsItems() {
        val items = ArrayList<SettingsItem>()
        items.add(SettingsItem(1, R.string.speaker_volume, "", true, -1))
        items.add(SettingsItem(4, R.string.low, "",
            selectedVolume == R.string.low, 102))
        items.add(SettingsItem(4, R.string.medium, "",
            selectedVolume == R.string.medium, 102))
        items.add(SettingsItem(4, R.string.high, "",
            selectedVolume == R.string.high, 102))
        settingsItems.value = items
    }

    companion object {
        val TAG = Gen5SpeakerVolumeViewmodel::class.simpleName
    }
}
