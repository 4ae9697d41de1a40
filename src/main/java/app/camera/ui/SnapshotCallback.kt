package app.camera.ui

import android.graphics.Bitmap
import app.camera.device.OperationState
import com.caldeto.tc2.video.model.camera.MotionViewerCamera
import app.glide2.ImageUtils

/**
 * Receives the fetched snapshot for one camera row. A non-null bitmap is stored as the thumbnail,
 * and null marks the fetch as FAILED.
 */
class SnapshotCallback(
        private val adapter: VideoListAdapter,
        private val camera: MotionViewerCamera,
        private val holder: VideoListAdapter.MotionViewHolder
) : (Bitmap?) -> Unit {

    override operator fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) {
            camera.camera!!.shouldExecuteDownloadImageTask = false
            camera.camera!!.cameraThumbnail!!.imageBytes = ImageUtils.bitmapToBytes(bitmap)
            camera.camera!!.shouldExecuteDownloadImageTask = false
            camera.fetchedSnapshotInfo = OperationState.COMPLETED
            // Redraws this camera's row so it shows the stored bytes and the new state.
            adapter.notifyCameraChanged(camera)
        } else {
            //some thing went wrong while fetching the bitmap, skip it
            camera.camera!!.shouldExecuteDownloadImageTask = false
            camera.fetchedSnapshotInfo = OperationState.FAILED
            adapter.notifyCameraChanged(camera)
        }
    }
}
