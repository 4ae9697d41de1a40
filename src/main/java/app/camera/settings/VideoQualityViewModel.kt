/*
 * Lets the user choose low or high video resolution and sends the choice to the camera as a
 * generic operation. The selection is held as a string resource id. The cached configuration's
 * resolution is the saved value used to set the changed flag. When the send succeeds, the cache is
 * updated to the new value.
 */
package app.camera.settings

import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import logging.Logger
import app.logging.KibanaLogManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.ResolutionConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoQualityViewModel : SettingsBaseViewModel() {
    companion object {
        val TAG: String = VideoQualityViewModel::class.java.simpleName

        /**
         * "high" maps to R.string.high; any other value, including no configuration, maps to
         * R.string.low.
         */
        fun getQualityStringRes(): Int {
            val unicornConfiguration = CamerasManager.unicornConfiguration
            val quality = unicornConfiguration?.video?.resolution ?: ""
            return if (quality == "high") R.string.high else R.string.low
        }
    }

    /**
     * Holds R.string.low or R.string.high after loadSettings. With any other value, neither choice
     * row is marked.
     */
    private var selectedQuality = -1

    init {
        selectedPosition = R.string.video_quality
        loadSettings()
    }

    override fun getTitleRes(): Int {
        Logger.debug(TAG, "getData unhandled key = 100")
        return -1
    }

    override fun getNavigationAction(key: Int): Int {
        return -1
    }

    override fun loadSettings() {
        val originalResolutionRes = getQualityStringRes()
        postSettingState(originalResolutionRes != getQualityStringRes())
        selectedQuality = originalResolutionRes
        buildItems()
        result.postValue(null)
    }

    override fun saveSettings() {
        // The resource id is mapped back to the string sent to the camera: only R.string.high
        // gives "high".
        val request = ResolutionConfig(
            if (selectedQuality == R.string.high) {
                "high"
            } else {
                "low"
            }
        )

        val operationRequest = GenericOperationRequest(
            -1,
            request,
            "home.do.videoquality",
            "",
        )
        result.postValue(Result.Loading)
        // The selection is captured before the coroutine starts, so the cache gets the value that
        // was sent even if the user picks again while it runs.
        val sentQuality = selectedQuality

        CoroutineScope(Dispatchers.IO).launch {
            val deviceRequest =
                CamerasManager.controlCamera(operationRequest)

            when (deviceRequest) {
                is Result.Success -> {
                    // Updating the cache means getQualityStringRes, and with it the changed check
                    // in setData, reflects the new saved value.
                    CamerasManager.unicornConfiguration?.video?.resolution =
                        if (sentQuality == R.string.high) {
                            "high"
                        } else {
                            "low"
                        }
                    KibanaLogManager.logSuccessWithDefaults(
                        "VIDEO_QUALITY_SETTINGS",
                        CamerasManager.unicornConfiguration?.deviceId?.toString() ?: ""
                    )
                }
                is Result.Error -> KibanaLogManager.logEventWithDefaults(
                    "VIDEO_QUALITY_SETTINGS",
                    CamerasManager.unicornConfiguration?.deviceId?.toString() ?: "",
                    "FAILED_NETWORK_ERROR"
                )
                else -> Logger.warn(TAG, "Do nothing")
            }

            // Posted for every outcome, so the Loading posted earlier is always replaced.
            result.postValue(deviceRequest)
        }
    }

    override fun setData(settingKey: Int, value: Int) {
        if (settingKey == 101) {
            // The flag is true when the chosen resource differs from the saved one. For example,
            // with "high" saved, picking R.string.low posts true.
            postSettingState(getQualityStringRes() != value)
            selectedQuality = value
            buildItems()
        } else {
            Logger.debug(TAG, "setData unhandled key = $settingKey")
        }
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    /**
     * A header row, two choice rows sharing key 101 so setData receives the picked resource id,
     * and a footer row.
     */
    private fun buildItems() {
        val items = ArrayList<SettingsItem>()
        items.add(
            SettingsItem(
                1,
                R.string.video_quality, "", true,
                -1
            )
        )
        items.add(
            SettingsItem(
                4,
                R.string.low, "",
                selectedQuality == R.string.low,
                101
            )
        )
        items.add(
            SettingsItem(
                4,
                R.string.high, "",
                selectedQuality == R.string.high,
                101
            )
        )
        items.add(
            SettingsItem(
                9,
                R.string.footer_video_quality_setting, "", true,
                -1
            )
        )


        settingsItems.postValue(items)
    }
}
