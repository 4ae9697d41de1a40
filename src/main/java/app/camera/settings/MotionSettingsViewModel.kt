/*
 * Drives the motion detection screen for the camera found by device id, reading the detection
 * toggle and sensitivity from the last zone of its configuration. updateSetting changes the
 * working copies, and populateSettings rebuilds the rows and posts whether they differ from the
 * stored zone. saveSettings sends both values as a detection request. A successful response writes
 * them back into the last zone, so the modified state then reads false.
 */
package app.camera.settings

import api.request.Gen5MotionDetectionRequestBody
import api.request.Gen5MotionThreshold
import api.request.Gen5ObjectClassification
import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SeekbarSettingsItem
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * [SettingsBaseViewModel] extended class for motion settings UI.
 *
 * @see .postSettingState
 */
class MotionSettingsViewModel(deviceId: Long) : SettingsBaseViewModel() {

    companion object {
        private val TAG = MotionSettingsViewModel::class.simpleName
    }

    private var isMotionEnabled: Boolean = false
    private var sensitivity = 3

    init {
        selectedPosition = R.string.motion_detection
        // The repository must be set before the zone is read; without a zone, detection defaults
        // to enabled and sensitivity to 3.
        repository = CamerasManager.getUnicornCameraByDeviceId(deviceId)
        isMotionEnabled = isMotionEnabledInZone
        sensitivity = getSensitivity()
        loadSettings()
    }

    override fun getTitleRes(): Int {
        return -1
    }

    override fun getItemType(position: Int): Int {
        return -1
    }

    override fun loadSettings() {
        isMotionEnabled = isMotionEnabledInZone

        sensitivity = getSensitivity()
        populateSettings()
    }

    override fun saveSettings() {
        val settings = Gen5MotionDetectionRequestBody(Gen5ObjectClassification(isMotionEnabled), Gen5MotionThreshold(sensitivity))
        val request = GenericOperationRequest(-1, settings, "home.do.detection", "")
        result.postValue(Result.Loading)
        // The request runs off the main thread. result first shows Loading and then carries
        // whatever Result controlCamera returned; an error leaves the stored zone untouched.
        CoroutineScope(Dispatchers.IO).launch {
            val response = CamerasManager.controlCamera(request)
            Logger2.debug(TAG, "result: $response")
            if (response is Result.Success<*>) {
                repository?.configuration?.zones?.lastOrNull()?.isDetectionEnabled = isMotionEnabled
                repository?.configuration?.zones?.lastOrNull()?.sensitivity = sensitivity
            }
            result.postValue(response)
        }
    }

    override fun updateSetting(key: Int, data: Int) {
        when (key) {
            1001 -> {
                // Turning detection on or off discards any unsaved seekbar value by reloading the
                // stored sensitivity.
                isMotionEnabled = (data == R.string.on)
                sensitivity = getSensitivity()
                populateSettings()

            }
            2002 -> {
                sensitivity = data
                // The view is marked modified while the toggle or the seekbar value differs from the
                // stored zone.
                postSettingState(isMotionEnabled != isMotionEnabledInZone || data != getSensitivity())
            }
        }
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    /**
     * A camera with no zones reports detection as enabled, so the toggle first shows as on.
     */
    private val isMotionEnabledInZone: Boolean
        get() = repository?.configuration?.zones?.lastOrNull()?.isDetectionEnabled
                ?: true

    private fun getSensitivity(): Int {
        return repository?.configuration?.zones?.lastOrNull()?.sensitivity ?: 3
    }

    /**
     * Populate list of motion settings for respective video source.
     */
    private fun populateSettings() {
        val settings = ArrayList<SettingsItem>()
        settings.add(SettingsItem(5, R.string.motion_detection, "", isMotionEnabled,
                1001))
        // Helper notification.
        settings.add(SettingsItem(9, R.string.msg_skybells_motion_detection, "", true, -1))

        // With detection off the list has two rows; with it on, it has four.
        if (isMotionEnabled) {
            settings.add(SettingsItem(null, 1, R.string.sensitivity, false))
            settings.add(SeekbarSettingsItem(sensitivity))
        }

        settingsItems.postValue(settings)
        postSettingState(isMotionEnabled != isMotionEnabledInZone || sensitivity != getSensitivity())
    }
}
