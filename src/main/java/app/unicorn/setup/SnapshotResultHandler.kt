/*
 * Applies a snapshot result to the owner's views. The normal layout is always hidden, and the
 * status image shows for every state except Success. On success the bitmap goes into the snapshot
 * image, and on SnapshotFailure the image is cleared. Any other state changes only those two
 * visibilities.
 */
package app.unicorn.setup

import android.view.View
import app.snapshot.SnapshotStatus
import app.snapshot.SnapshotResult
import logging.Logger2

class SnapshotResultHandler(private val owner: PrivacyModeFragment2) :
    (SnapshotResult) -> Unit {
    override fun invoke(response: SnapshotResult) {
        Logger2.debug("x", "get SnapShot response$response")
        owner.normalLayout?.visibility = View.GONE
        owner.statusImage?.visibility = if (SnapshotStatus.Success == response.state) {
            View.GONE
        } else {
            View.VISIBLE
        }
        when (response.state) {
            SnapshotStatus.Success -> {
                val bitmap = response.bitmap
                owner.snapshotImage?.setImageBitmap(bitmap)
            }

            SnapshotStatus.SnapshotFailure -> owner.snapshotImage?.setImageBitmap(null)
            else -> {
                //do nothing here
                Logger2.debug("x", "do nothing")
            }
        }
    }
}
