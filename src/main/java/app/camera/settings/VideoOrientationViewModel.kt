package app.camera.settings

import android.os.Handler
import android.os.Looper
import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.settings.SettingsItem
import com.northstar.connect.R
import device.config.CameraConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Video orientation setting of a camera: upright or turned 180 degrees. The screen shows the
 * camera's snapshot turned as chosen ([snapshot], turned by the rotate action) under [menuLabel].
 */
class VideoOrientationViewModel(val menuLabel: String, var snapshot: ByteArray) : SettingsBaseViewModel() {

    /**
     * String id of the chosen option: one_eighty_degree, or default_keyword for upright.
     */
    var selectedOption: Int = R.string.default_keyword
    var rotated = false
    var savedRotated = false
    var deviceWidth = 0

    val handler = Handler(Looper.getMainLooper())

    private val saveScope = CoroutineScope(Dispatchers.IO)

    override fun onCleared() {
        saveScope.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    override fun getTitleRes(): Int = R.string.video_orientation

    override fun getItemType(position: Int): Int = -1

    override fun loadSettings() {
        val cameraRotated = CamerasManager.unicornConfiguration?.video?.rotate == true
        rotated = cameraRotated
        savedRotated = cameraRotated
        selectedOption = if (cameraRotated) R.string.one_eighty_degree else R.string.default_keyword
        postSettingState(false)
        buildList()
    }

    override fun updateSetting(position: Int, tag: Int) {
        if (position == ORIENTATION_GROUP) {
            selectedOption = tag
            rotated = tag == R.string.one_eighty_degree
            postSettingState(rotated != (CamerasManager.unicornConfiguration?.video?.rotate == true))
            buildList()
        } else {
            Logger2.log(TAG, "updateSetting unhandled id = $position")
        }
    }

    override fun isSpecialSetting(): Boolean = true

    override fun getParameters(): HashMap<String, Any> {
        val parameters = HashMap<String, Any>()
        parameters["key_unicorn_camera_rotate"] = rotated
        return parameters
    }

    /**
     * Sends the orientation to the camera; the result is posted when the camera has applied it.
     */
    override fun saveSettings() {
        val fov = CamerasManager.unicornConfiguration?.video?.fov ?: ""
        val request = GenericOperationRequest(-1, CameraConfig(fov, rotated), "home.do.video", "")
        result.value = Result.Loading
        saveScope.launch {
            val saveResult = CamerasManager.controlCamera(request)
            handler.postDelayed({ result.value = saveResult as Result<Any> }, SAVE_DELAY_MILLIS)
        }
    }

    /**
     * The camera reported (over SignalR) whether the orientation change went through; a success
     * makes the sent orientation the saved one.
     */
    fun onRequestStatusChanged(success: Boolean) {
        if (success) {
            savedRotated = rotated
        }
        postSettingState(rotated != savedRotated)
    }

    /** A new snapshot of the camera is ready: it is fetched and becomes the preview. */
    fun requestSnapshot() {
        val deviceId = repository?.deviceId ?: return
        CamerasManager.requestSnapshot(deviceId, object : com.caldeto.tc2.core.utils.BitmapCallback {
            override fun onFailed() {
                Logger2.log(TAG, "snapshot request failed")
            }

            override fun onBitmapReady(bitmap: android.graphics.Bitmap, urlString: String?) {
                val stream = java.io.ByteArrayOutputStream()
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, stream)
                snapshot = stream.toByteArray()
                buildList()
            }
        }, false)
    }

    /**
     * Header, the two options (group 101) and the label of the preview.
     */
    fun buildList() {
        val items = ArrayList<SettingsItem>()
        items.add(SettingsItem(1, R.string.video_orientation, "", true, -1))
        items.add(SettingsItem(4, R.string.default_keyword, "", selectedOption == R.string.default_keyword, ORIENTATION_GROUP))
        items.add(SettingsItem(4, R.string.one_eighty_degree, "", selectedOption == R.string.one_eighty_degree, ORIENTATION_GROUP))
        settingsItems.value = items
    }

    companion object {
        const val TAG = "VideoOrientationViewModel"
        private const val ORIENTATION_GROUP = 101
        private const val SAVE_DELAY_MILLIS = 10000L
    }
}
