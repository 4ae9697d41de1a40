package app.media.period

import android.widget.Toast
import app.camera2.CamerasManager
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.northstar.connect.R
import logging.Logger2

/**
 * Outcome of ending a camera's notification snooze from the camera list (kind 6): on success the
 * camera's snooze flag is cleared; either way its row is drawn again, and a failure is shown.
 */
class UnicornSnoozeCallback(
    private val kind: Int,
    private val target: Any?,
    private val camera: UnicornCamera?
) : CamerasManager.CompletionListener {

    override fun onResult(isSuccess: Boolean) {
        Logger2.debug(TAG, "snooze result kind=$kind success=$isSuccess")
        val fragment = target as? CameraTabFragment ?: return
        fragment.activity?.runOnUiThread {
            if (isSuccess) {
                camera?.camera?.configuration?.snoozeEnabled = false
            } else if (fragment.context != null) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show()
            }
            fragment.notifyDataChanged()
        }
    }

    companion object {
        private const val TAG = "UnicornSnoozeCallback"
    }
}
