/*
 * Edits one detection zone: deviceConfigZone is the working copy, and selectedIndex is its
 * position in the cached configuration's zone list. updateSetting and onMessage change the working
 * copy. After each change, the list is rebuilt and a modified flag is posted, worked out by
 * comparing the copy with the cached zone. saveSettings sends the full zone list to the camera on
 * an IO coroutine. On success, SaveSettingsCoroutine writes the saved zone back into the cache,
 * which becomes the new baseline. deviceConfigZone is still null when init runs, so no rows are
 * published until it is assigned and the list is rebuilt.
 */
package app.camera.settings

import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.google.gson.Gson
import com.northstar.connect.R
import logging.Logger2
import androidx.biometric.SoapValues
import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import app.logging.KibanaLogManager
import app.model2.DetectionZone
import app.model2.MotionThreshold
import api.request.GenericOperationRequest
import app.config.ZoneConfigResult
import device.config.ZonesConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unicorn.util.UnicornUtils.CameraHelper

class DetectionAreaSettingsViewModel constructor(repository: CameraDevice) :
    SettingsBaseViewModel() {
    var deviceConfigZone: DetectionZone? = null

    /** The screen title: the name of the zone being edited. */
    var title: String? = null
    /**
     * Index into the cached zones list. getSelectedZone and the write-back after saving both read
     * it.
     */
    var selectedIndex = -1

    init {
        this.repository = repository
        loadSettings()
    }

    override fun getTitleRes() = -1

    override fun loadSettings() {
        buildSettingsItems()
        // result is cleared on every load, so a previous save outcome is not shown again.
        result.value = null
    }

    override fun getItemType(id: Int): Int {
        return -1
    }

    override fun saveSettings() {
        var alreadyExists = false
        // Names are compared case-sensitively against the trimmed edited name, skipping the zone
        // being edited. Example: with zones "Front" and "Back", selectedIndex 1 and the edited
        // name " Front ", index 0 matches.
        CamerasManager.getUnicornConfiguration()?.zones?.forEachIndexed { index, model ->
            if (index != selectedIndex) {
                if (!alreadyExists) {
                    alreadyExists = model.name.equals(deviceConfigZone?.name?.trim(), false)
                }
            }
        }
        if (alreadyExists) {
            // the name is already used by another zone: report success without saving
            result.value = Result.Success(ZoneConfigResult())
            return
        }
        // result is assigned directly here, while the background save reports back with postValue.
        result.value = Result.Loading
        // arrZones is a new list, so replacing the edited slot does not change the cached list's
        // entries. The cache is updated only after a successful save.
        val deviceConfigZones = CamerasManager.getUnicornConfiguration()?.zones ?: arrayListOf()
        val arrZones = ArrayList<DetectionZone?>(deviceConfigZones)

        // When selectedIndex is past the end of the list, the edited zone is not put into the
        // request.
        if (arrZones.size > selectedIndex) {
            arrZones[selectedIndex] = deviceConfigZone
        }
        // Any zone whose threshold or motion level is missing is sent with a new "medium"
        // threshold. Zones that already have a motion level keep it.
        for (detectionZone in arrZones) {
            if (detectionZone?.threshold?.motion != null) continue

            detectionZone?.threshold = MotionThreshold("medium")
        }

        // The zones are scaled by CameraHelper before sending. The device id is the cached
        // configuration's device id as text, or empty with no cached configuration.
        val request = GenericOperationRequest(
            1059,
            ZonesConfig(CameraHelper.scaleZones(arrZones.filterNotNull())),
            "home.do.zones",
            if (null == CamerasManager.getUnicornConfiguration()) "" else CamerasManager.getUnicornConfiguration()?.deviceId.toString()
        )

        // The camera call runs on the IO dispatcher. SaveSettingsCoroutine posts the outcome back
        // to result.
        CoroutineScope(Dispatchers.IO).launch {
            SaveSettingsCoroutine(request, this@DetectionAreaSettingsViewModel).invokeSuspend()
        }
    }

    /**
     * Keys are the row ids set in buildSettingsItems. For 101 and 110, the flag is on only when
     * value equals R.string.on. Keys 103 to 111 ignore value and flip the current flag instead.
     */
    override fun updateSetting(key: Int, value: Int) {
        when (key) {
            // enable detection area
            101 -> deviceConfigZone?.isEnabled = value == R.string.on

            // motion detection
            110 -> deviceConfigZone?.objectClassification?.motion = value == R.string.on

            // sensitivity low / medium / high
            107 -> deviceConfigZone?.threshold?.motion = "low"

            // A null threshold leaves keys 107 to 109 with no effect.
            108 -> deviceConfigZone?.threshold?.motion = "medium"

            109 -> deviceConfigZone?.threshold?.motion = "high"

            // person
            103 -> {
                // The toggle applies only when the cached zone at selectedIndex has an
                // objectClassification. Otherwise the working copy is left unchanged.
                val objectClassification = if (getSelectedZone()?.objectClassification != null) deviceConfigZone?.objectClassification else null
                if (objectClassification != null) {
                    objectClassification.person = !objectClassification.person
                }
            }

            // vehicle
            104 -> {
                val objectClassification = if (getSelectedZone()?.objectClassification != null) deviceConfigZone?.objectClassification else null
                if (objectClassification != null) {
                    objectClassification.vehicle = !objectClassification.vehicle
                }
            }

            // animal
            105 -> {
                val objectClassification = if (getSelectedZone()?.objectClassification != null) deviceConfigZone?.objectClassification else null
                if (objectClassification != null) {
                    objectClassification.animal = !objectClassification.animal
                }
            }

            // package detection
            111 -> {
                val objectClassification = if (getSelectedZone()?.objectClassification != null) deviceConfigZone?.objectClassification else null
                if (objectClassification != null) {
                    // A null packageDetected becomes false, while true and false swap.
                    objectClassification.packageDetected = objectClassification.packageDetected?.not() ?: false
                }
            }

            else -> {
                // An unhandled key returns before posting state, so the list is not rebuilt.
                androidx.appcompat.widget.LogMessages.logNumber("setData unhandled key = ", key, CameraSettingsViewModel.TAG)
                return
            }
        }
        // The modified flag is posted before the rows are rebuilt from the updated copy.
        postSettingState(isZoneModified)
        buildSettingsItems()
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    /**
     * Only the name changes here, and the list is not rebuilt. Names shorter than five characters
     * post false. Example: "Gate" (4) posts false, while "Garage" (6) posts isZoneModified.
     */
    override fun onMessage(message: String) {
        deviceConfigZone?.name = message.toString()
        val nameLength = deviceConfigZone?.name?.length ?: 0
        postSettingState(
            if (nameLength >= 5) {
                isZoneModified
            } else {
                false
            }
        )
    }

    /**
     * Returns false when the cached zone, the working copy, or either objectClassification is
     * missing. Otherwise it is true if any compared field differs, with names compared exactly.
     * After a successful save the cache holds a copy of the working zone, so this reads false
     * until the next edit.
     */
    private val isZoneModified: Boolean
        get() {
            val selectedZone = getSelectedZone() ?: return false
            val selectedZoneOC = selectedZone.objectClassification ?: return false
            val zoneConfig = deviceConfigZone ?: return false
            val zoneConfigOC = zoneConfig.objectClassification ?: return false
            if (selectedZone.isEnabled != zoneConfig.isEnabled ||
                selectedZoneOC.person != zoneConfigOC.person ||
                selectedZoneOC.vehicle != zoneConfigOC.vehicle ||
                selectedZoneOC.animal != zoneConfigOC.animal ||
                selectedZoneOC.packageDetected != zoneConfigOC.packageDetected ||
                selectedZoneOC.motion != zoneConfigOC.motion ||
                getSelectedZone()?.threshold?.motion != zoneConfig.threshold?.motion ||
                getSelectedZone()?.name != zoneConfig.name
            ) {
                return true
            }
            return false
        }

    /**
     * Reads the zone from the cached configuration on each call. It is null when there is no
     * configuration or no zone list.
     */
    private fun getSelectedZone(): DetectionZone? {
        return if (CamerasManager.getUnicornConfiguration()?.zones != null) {
            CamerasManager.getUnicornConfiguration()?.zones?.get(selectedIndex)
        } else {
            null
        }
    }

    /**
     * Each toggle row's last id matches a key in updateSetting. Rows with id -1 are headings or
     * text.
     */
    private fun buildSettingsItems() {
        if (deviceConfigZone == null) {
            Logger2.d(TAG, "deviceConfigZone not initialized.")
            return
        }

        val settingsItems = java.util.ArrayList<SettingsItem>()
        settingsItems.add(
            SettingsItem(
                5,
                R.string.enable_detection_area,
                "",
                deviceConfigZone!!.isEnabled,
                101,
                selectedIndex != 0
            )
        )

        if (deviceConfigZone!!.isEnabled) {
            // The name, classification and motion rows appear only while the zone is enabled.
            settingsItems.add(SettingsItem(13, R.string.area_name, "", false, -1))
            settingsItems.add(SettingsItem(11, deviceConfigZone!!.name, false, 101))

            settingsItems.add(SettingsItem(1, R.string.object_detection, "", false, -1))
            settingsItems.add(
                SettingsItem(
                    5,
                    R.string.person,
                    "",
                    deviceConfigZone!!.objectClassification.person,
                    103
                )
            )
            settingsItems.add(
                SettingsItem(
                    5,
                    R.string.vehicle,
                    "",
                    deviceConfigZone!!.objectClassification.vehicle,
                    104
                )
            )
            settingsItems.add(
                SettingsItem(
                    5,
                    R.string.animal,
                    "",
                    deviceConfigZone!!.objectClassification.animal,
                    105
                )
            )

            // Package detection appears only with a non-null repository that reports audio
            // disabled. A zone with a packageDetected value gets a toggle. Without one, a type 0
            // "Coming Soon" row is shown, but only when the configuration's
            // packageDetectionFeature is non-null and not "DISABLED". If key 111 arrives for a
            // null value, updateSetting sets it to false.
            if (repository != null && !repository!!.isAudioEnabled) {
                val packageDetectionEnable = deviceConfigZone!!.objectClassification.packageDetected
                if (packageDetectionEnable != null) {
                    settingsItems.add(
                        SettingsItem(
                            5,
                            R.string.package_detection,
                            "",
                            packageDetectionEnable,
                            111
                        )
                    )
                } else {
                    val packageDetection = CamerasManager.getUnicornConfiguration()?.packageDetectionFeature
                    if (packageDetection != null && packageDetection != "DISABLED") {
                        settingsItems.add(
                            SettingsItem(
                                0,
                                R.string.package_detection,
                                "Coming Soon",
                                false,
                                111
                            )
                        )
                    }
                }
            }
            settingsItems.add(SettingsItem(1, R.string.motion_detection, "", false, -1))
            settingsItems.add(
                SettingsItem(
                    5,
                    R.string.motion_detection,
                    "",
                    deviceConfigZone!!.objectClassification.motion,
                    110
                )
            )
            settingsItems.add(SettingsItem(9, R.string.msg_detects_all_movement, "", true, -1))
            // Each level row is checked when the stored level matches it, ignoring case. A null
            // threshold leaves all three unchecked.
            if (deviceConfigZone!!.objectClassification.motion) {
                settingsItems.add(SettingsItem(1, R.string.sensitivity, "", true, -1))
                settingsItems.add(SettingsItem(4, R.string.low, "", deviceConfigZone!!.threshold?.motion.equals("low", ignoreCase = true), 107))
                settingsItems.add(SettingsItem(4, R.string.medium, "", deviceConfigZone!!.threshold?.motion.equals("medium", ignoreCase = true), 108))
                settingsItems.add(SettingsItem(4, R.string.high, "", deviceConfigZone!!.threshold?.motion.equals("high", ignoreCase = true), 109))
            } else {
                Logger2.v(TAG, "do nothing")
            }
        } else {
            Logger2.v(TAG, "do nothing")
        }

        // The local list shadows the field, so this. is needed to publish to the LiveData.
        this.settingsItems.value = settingsItems
    }

    companion object {
        private val TAG = DetectionAreaSettingsViewModel::class.simpleName
    }

    /**
     * Runs the blocking camera call from the IO coroutine started in saveSettings. It logs the
     * outcome and then posts the result.
     */
    internal class SaveSettingsCoroutine(
        private val request: GenericOperationRequest,
        private val viewModel: DetectionAreaSettingsViewModel
    ) {
        fun invokeSuspend() {
            // Only Success and Error are logged. Whatever result comes back is still posted.
            val result = CamerasManager.controlCamera(request)
            if (result is Result.Success) {
                // The device id is converted to text with SoapValues.textOf. It falls back to an
                // empty string with no cached configuration.
                val deviceId = CamerasManager.getUnicornConfiguration()?.let { SoapValues.textOf(it.deviceId) } ?: ""
                KibanaLogManager.logSuccessWithDefaults(
                    "MOTION_AREA_DETECTION_SETTINGS",
                    deviceId
                )
                val deviceConfigZones = CamerasManager.getUnicornConfiguration()?.zones
                if (deviceConfigZones != null) {
                    // After a successful save, a copy of the edited zone replaces the cached entry
                    // on the main thread, so isZoneModified compares later edits against the saved
                    // values.
                    val savedZone = Gson().fromJson(Gson().toJson(viewModel.deviceConfigZone!!), DetectionZone::class.java)
                    MainScope().launch { deviceConfigZones[viewModel.selectedIndex] = savedZone }
                }
            } else if (result is Result.Error) {
                val deviceId = CamerasManager.getUnicornConfiguration()?.let { SoapValues.textOf(it.deviceId) } ?: ""
                KibanaLogManager.logEventWithDefaults(
                    "MOTION_AREA_DETECTION_SETTINGS",
                    deviceId,
                    "FAILED_NETWORK_ERROR"
                )
            }
            // postValue is used because this runs on an IO thread.
            viewModel.result.postValue(result)
        }
    }
}
