package app.camera.ui

import android.graphics.Bitmap
import app.camera.device.OperationState
import com.caldeto.tc2.core.utils.BitmapCallback
import com.caldeto.tc2.video.model.camera.UnicornCamera
import app.glide2.ImageUtils
import logging.Logger2

/**
 * Snapshot callback for a Unicorn row. On success it also keeps the returned tag and shows it in
 * the row's state text.
 */
class UnicornSnapshotCallback(
        private val adapter: VideoListAdapter,
        private val camera: UnicornCamera,
        private val holder: VideoListAdapter.UnicornViewHolder
) : BitmapCallback {

    override fun onFailed() {
        //some thing went wrong while fetching the bitmap, skip it
        camera.camera!!.shouldExecuteDownloadImageTask = false
        // Marks the fetch FAILED and clears the download flag before redrawing the row.
        camera.fetchedSnapshotInfo = OperationState.FAILED
        adapter.notifyCameraChanged(camera)
    }

    override fun onBitmapReady(bitmap: Bitmap, tag: String) {
        Logger2.info("f", "[UnicornSnapshot] - bitmap fetched")
        camera.camera!!.shouldExecuteDownloadImageTask = false
        camera.tag = tag
        // The tag appears in the view at once, before the row is redrawn, unless the holder has
        // been recycled to show another camera meanwhile.
        if (adapter.cameras?.getOrNull(holder.bindingAdapterPosition) === camera) holder.stateText.text = tag
        camera.camera!!.cameraThumbnail!!.imageBytes = ImageUtils.bitmapToBytes(bitmap)
        camera.camera!!.shouldExecuteDownloadImageTask = false
        camera.fetchedSnapshotInfo = OperationState.COMPLETED

        adapter.notifyCameraChanged(camera)
    }
}
