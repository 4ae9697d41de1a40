/*
 * Handles the result of one clip's snapshot download. A non-null bitmap is stored on the clip and
 * marks it COMPLETED, and null marks it FAILED. In both cases the optional onComplete is told
 * whether it succeeded.
 */
package app.clips.ui

import android.graphics.Bitmap
import logging.Logger2
import app.camera.device.OperationState
import bradetor.BradeTor
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter

class SnapshotDownloadCallback(
    private val clipListView: ClipListAdapter,
    private val clip: BradeTor,
    private val onComplete: ((Boolean) -> Unit)?
) : (Bitmap?) -> Unit {
    override fun invoke(snapshot: Bitmap?) {
        Logger2.info(
            clipListView.TAG, "[UnicornClipSnapshot] making fetch snapshot api call at  " +
                    "for media ID " + clip.mediaId
        )

        // Null is the only failure signal. onComplete runs before snapshotStatus is set, so code
        // inside it still sees the earlier status.
        snapshot?.let {
            clip.snapshot = snapshot
            Logger2.info(
                clipListView.TAG, "[UnicornClipSnapshot] downloadSnapshot success at  " +
                        "for " + clip.mediaId
            )
            onComplete?.invoke(true)
            clip.snapshotStatus = OperationState.COMPLETED
        } ?: run {
            onComplete?.invoke(false)
            clip.snapshotStatus = OperationState.FAILED
        }
    }
}
