/*
 * Shows the camera's field-of-view choice as three selectable rows with explanatory text and
 * images, and sends the chosen value to the camera. The selection lives in selectedFov as one of
 * the three R.string row ids. getFovTitleRes turns the camera's stored fov string into such an id,
 * and getFovValue turns the id back into the string that saveSettings sends. loadSettings, and
 * updateSetting for id 101, set selectedFov, post whether it differs from the camera and rebuild
 * settingsItems, while saveSettings reports progress and outcome through result.
 */
package app.camera.settings

import android.os.Handler
import android.os.Looper
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.CameraConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import app.camera2.CamerasManager
import api.request.GenericOperationRequest

internal class FieldOfViewViewModel : SettingsBaseViewModel() {

    companion object {
        @JvmField
        val TAG: String? = FieldOfViewViewModel::class.simpleName

        /**
         * Maps the fov string of the unicorn configuration to a row id: "large" gives
         * settings_row_full, "wide" gives settings_row_wide, and anything else, including a
         * missing configuration or "default", gives settings_row_tall.
         */
        fun getFovTitleRes(): Int {
            return when (CamerasManager.getUnicornConfiguration()?.video?.fov) {
                "large" -> R.string.settings_row_full
                "wide" -> R.string.settings_row_wide
                else -> R.string.settings_row_tall
            }
        }
    }

    var selectedFov: Int = -1
    val handler = Handler(Looper.getMainLooper())

    /**
     * The init block comes after selectedFov and handler, so their initializers run first; placed
     * above them, the -1 initializer would overwrite the selection that loadSettings sets.
     */
    init {
        selectedPosition = R.string.settings_row_fov
        loadSettings()
    }

    override fun getTitleRes(): Int {
        Logger2.log(TAG, "getData unhandled key = 100")
        return -1
    }

    override fun getItemType(position: Int): Int {
        return -1
    }

    override fun getParameters(): HashMap<String, Any> {
        val result: HashMap<String, Any> = HashMap()
        result["key_unicorn_camera_fov"] = getFovValue()
        return result
    }

    override fun loadSettings() {
        val defaultSelectedOptionResId = getFovTitleRes()
        // Both sides come from getFovTitleRes, so the state posted here is false: a fresh load
        // matches the camera.
        postSettingState(getFovTitleRes() != defaultSelectedOptionResId)
        selectedFov = defaultSelectedOptionResId
        buildSettingsList()
        result.value = null
    }

    override fun saveSettings() {
        val payload = GenericOperationRequest(
            -1,
            CameraConfig(
                operationId = 2,
                videoFov = getFovValue()
            ),
            "home.do.video",
            ""
        )
        // Loading is set on the calling thread before the request starts on the IO dispatcher; the
        // outcome comes back through handler on the main looper.
        result.value = Result.Loading
        CoroutineScope(Dispatchers.IO).launch {
            when (val resultZ =
                CamerasManager.controlCamera(
                    payload
                )) {
                is Result.Success -> {
                    Logger2.log(TAG, "Save FOV settings success received!")
                    // A success reaches result only after 10000 ms, while an error or any other
                    // result is posted at once.
                    handler.postDelayed({
                        result.value = resultZ
                    }, 10000L)
                }

                is Result.Error -> {
                    handler.post {
                        result.value = resultZ
                    }
                }
                else -> {
                    Logger2.log(TAG, "result $resultZ")
                    handler.post {
                        result.value = resultZ
                    }
                }
            }
        }
    }

    override fun updateSetting(settingId: Int, select: Int) {
        when (settingId) {
            101 -> {
                // Posts true when the picked row differs from the camera's stored value; for
                // example, a camera at "wide" and a pick of settings_row_tall gives true.
                postSettingState(getFovTitleRes() != select)
                selectedFov = select
                buildSettingsList()
            }

            else -> {
                Logger2.log(TAG, "setData unhandled key = $settingId")
            }
        }
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    /**
     * Inverse of getFovTitleRes for the three rows; settings_row_tall and an unset -1 both send
     * "default", which getFovTitleRes reads back as settings_row_tall.
     */
    fun getFovValue(): String {
        return when (selectedFov) {
            R.string.settings_row_wide -> {
                "wide"
            }

            R.string.settings_row_full -> {
                "large"
            }

            else -> {
                "default"
            }
        }
    }

    /**
     * Rebuilds the whole list from selectedFov: a header, three rows with setting id 101 where
     * only the row equal to selectedFov is checked, then a message and an image for each option.
     */
    private fun buildSettingsList() {
        val listValue = ArrayList<SettingsItem>()

        listValue.add(
            SettingsItem(
                1,
                R.string.settings_row_fov,
                "",
                true,
                -1
            )
        )

        listValue.add(
            SettingsItem(
                4,
                R.string.settings_row_tall,
                "",
                selectedFov == R.string.settings_row_tall,
                101
            )
        )

        listValue.add(
            SettingsItem(
                4,
                R.string.settings_row_wide,
                "",
                selectedFov == R.string.settings_row_wide,
                101
            )
        )

        listValue.add(
            SettingsItem(
                4,
                R.string.settings_row_full,
                "",
                selectedFov == R.string.settings_row_full,
                101
            )
        )

        listValue.add(
            SettingsItem(
                9,
                R.string.msg_tall_optimizes_camera,
                "",
                true,
                -1
            )
        )

        listValue.add(
            SettingsItem(
                14,
                R.drawable.fov_img_tall
            )
        )

        listValue.add(
            SettingsItem(
                9,
                R.string.msg_wide_optimizes_camera,
                "",
                true,
                -1
            )
        )

        listValue.add(
            SettingsItem(
                14,
                R.drawable.fov_img_wide
            )
        )

        listValue.add(
            SettingsItem(
                9,
                R.string.msg_full_optimizes_camera,
                "",
                true,
                -1
            )
        )

        listValue.add(
            SettingsItem(
                14,
                R.drawable.fov_img_full
            )
        )

        settingsItems.value = listValue
    }

}

/**
 * The video settings of a field-of-view change: only the field of view is given (operationId 2
 * says the second setting, rotate, keeps its default).
 */
@Suppress("UNUSED_PARAMETER")
internal fun CameraConfig(operationId: Int, videoFov: String): device.config.CameraConfig =
    device.config.CameraConfig(fov = videoFov)
