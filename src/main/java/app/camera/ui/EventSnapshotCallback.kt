package app.camera.ui

import android.graphics.Bitmap
import app.glide2.ImageUtils
import com.caldeto.tc2.video.model.camera.MotionViewerCamera

/**
 * Receives the snapshot of a motion viewer's latest event: it becomes the camera's thumbnail and
 * the row is drawn again. A null bitmap (failed download) only marks the response as received.
 */
class EventSnapshotCallback(
    private val adapter: VideoListAdapter,
    private val camera: MotionViewerCamera,
    private val holder: VideoListAdapter.MotionViewHolder
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) {
            camera.camera?.cameraThumbnail?.image = ImageUtils.bitmapToBytes(bitmap)
        }
        camera.receivedResponse = true
        adapter.notifyCameraChanged(camera)
    }
}
