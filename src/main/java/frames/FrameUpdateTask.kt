package frames

import android.graphics.Bitmap
import app.glide2.ImageUtils
import com.caldeto.tc2.video.model.camera.ICamera
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamFragment
import org.webrtc.EglRenderer

/**
 * Takes a frame rendered by the live view (kind 2): it becomes the camera's latest thumbnail and
 * the frame listener is removed, so only one frame is taken.
 */
class FrameUpdateTask(
    private val kind: Int,
    private val fragment: UnicornWatchLiveStreamFragment,
    private val bitmap: Bitmap,
    private val listener: EglRenderer.FrameListener
) : Runnable {

    override fun run() {
        if (kind != 2) {
            return
        }
        fragment.webRtcRenderer?.removeFrameListener(listener)
        (fragment.camera as? ICamera)?.camera?.cameraThumbnail?.image = ImageUtils.bitmapToBytes(bitmap)
    }
}
