/*
 * Receives the outcome of the bitmap download. A failure reports SnapshotFailure. A success stores
 * the bitmap as the configuration's thumbnail and reports Success with that bitmap. Both go
 * through the repository's snapshotCompletionBlock.
 */
package app.symeza

import android.graphics.Bitmap
import app.camera2.CamerasManager
import logging.Logger2
import app.snapshot.SnapshotResult
import app.snapshot.SnapshotStatus
import com.caldeto.tc2.core.utils.BitmapCallback

class SnapshotDownloadCallback(private val presenter: PrivacyModeRepository) : BitmapCallback {

    override fun onFailed() {
        Logger2.log("p", "downloadSnapshot failed")
        presenter.snapshotCompletionBlock(SnapshotResult(status = SnapshotStatus.SnapshotFailure))
    }

    override fun onBitmapReady(bitmap: Bitmap, s: String) {
        Logger2.log("p", "downloadSnapshot success")
        // If the configuration is gone, the thumbnail is not stored, but the result is still
        // delivered.
        CamerasManager.getUnicornConfiguration()?.thumbnail = bitmap
        presenter.snapshotCompletionBlock(SnapshotResult(bitmap, SnapshotStatus.Success))
    }
}
