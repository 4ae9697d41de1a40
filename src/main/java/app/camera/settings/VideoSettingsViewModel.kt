/*
 * Builds the video settings menu for one camera as navigation rows. Video quality is always
 * listed. Field of view is listed only when the camera supports HD, and orientation only when it
 * is live or has audio enabled. getNavigationAction turns the row keys into navigation actions.
 */
package app.camera.settings

import app.camera.device.CameraDevice
import logging.Logger
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R

class VideoSettingsViewModel(camera: CameraDevice?) : SettingsBaseViewModel() {
    companion object {
        val TAG: String = VideoSettingsViewModel::class.java.simpleName
    }

    init {
        // The camera is set before loadSettings because the optional rows depend on it. With a
        // null camera, only the quality row appears.
        repository = camera
        selectedPosition = R.string.video
        loadSettings()
    }

    override fun getTitleRes(): Int {
        return -1
    }

    override fun getNavigationAction(key: Int): Int {
        var navAction = -1
        // Key 101 (quality row) gives 1012, key 102 (field of view row) gives 1013 and key 103
        // (orientation row) gives 1025. Other keys are logged and give -1.
        when (key) {
            101 -> navAction = 1012
            102 -> navAction = 1013
            103 -> navAction = 1025
            else -> {
                Logger.debug(TAG, "getNavigationAction unhandled key = $key")
            }
        }

        return navAction
    }

    override fun loadSettings() {
        val items = ArrayList<SettingsItem>().apply {
            add(
                SettingsItem(
                    0,
                    R.string.video_quality, "", true,
                    101
                )
            )


            repository?.let { camera ->
                if (camera.supportHD()) {
                    add(
                        SettingsItem(
                            0,
                            R.string.settings_row_fov, "", true,
                            102
                        )
                    )
                }
            }

            repository?.let { camera ->
                if (camera.isLive || camera.isAudioEnabled) {
                    add(
                        SettingsItem(
                            0,
                            R.string.video_orientation, "", true,
                            103
                        )
                    )
                }
            }

        }

        settingsItems.postValue(items)
        result.postValue(null)
    }

    override fun setData(settingKey: Int, value: Int) {
        // Do nothing
    }
}
