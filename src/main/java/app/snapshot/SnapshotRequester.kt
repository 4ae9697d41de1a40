/*
 * Downloads a snapshot image from snapshotUrl into a WatchLiveFragment and retries failed
 * downloads. Each requestSnapshot call starts a background download. On success the callback shows
 * the bitmap and schedules a stop two seconds later; on failure it posts another requestSnapshot
 * on the shared handler. The cancelled flag, the attempt counter and the handler are shared across
 * these calls. clear() ends a run by setting the flag and dropping pending posts.
 */
package app.snapshot

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import logging.Logger2
import app.snapshot.callback.SnapshotViewCallback
import com.caldeto.tc2.core.utils.ImageDownloadCoroutine
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.video.legacy.watchlive.view.WatchLiveFragment

class SnapshotRequester {
    var viewCallback: SnapshotViewCallback? = null
    private var cancelled = false
    /**
     * Counts downloads in the current run, starting at 1, and is reset to 1 on success.
     */
    private var attempt = 1

    private val maxAttempts = 3
    private val retryBaseDelayMs = 10000
    private val displayDelayMs = 2000

    var handler: Handler? = null

    /** True once the requester is stopped; later results leave the view untouched. */
    var isStopped: Boolean
        get() = cancelled
        set(value) {
            cancelled = value
        }

    var snapshotUrl: String? = null

    fun requestSnapshot() {
        Logger2.debug("a", "requestSnapshot")
        // The handler binds to the calling thread's Looper. On a thread with no Looper it stays
        // null, and no retry or delayed stop is ever posted.
        if (handler == null) {
            val looper = Looper.myLooper()
            handler = looper?.let { Handler(it) }
        }
        val loader = ImageDownloadCoroutine(object : ImageDownloadCoroutine.ImageLoaderCallback {
            override fun onImageDownloaded(bitmap: Bitmap, id: Int) {
                Logger2.debug("a", "onImageDownloaded")
                attempt = 1

                // attempt is reset before this check, so a stopped requester still starts again
                // from 1.
                if (cancelled) return
                // Every use of the callback casts it to WatchLiveFragment, so viewCallback must be
                // one. These lines show the image, re-enable four controls by id and hide the
                // progress view.
                viewCallback?.let { (it as WatchLiveFragment).snapshotImageView?.setImageBitmap(bitmap) }
                viewCallback?.let { (it as WatchLiveFragment).setControlEnabled(1003, true) }
                viewCallback?.let { (it as WatchLiveFragment).setControlEnabled(1002, true) }
                viewCallback?.let { (it as WatchLiveFragment).setControlEnabled(1000, true) }
                viewCallback?.let { (it as WatchLiveFragment).setControlEnabled(1001, true) }
                viewCallback?.let {
                    val fragment = it as WatchLiveFragment
                    Logger2.debug(fragment.logTag, "hideProgressDialog")
                    BaseFragment.setViewVisibility(fragment.progressView, View.INVISIBLE)
                }

                // Stops the requester 2000 ms after the image is shown, which also discards any
                // retry that is still pending.
                handler?.postDelayed({
                    clear()
                }, displayDelayMs.toLong())
            }

            override fun onImageDownloadedFailed(id: Int) {
                Logger2.debug("a", "onImageDownloadedFailed")
                if (attempt >= maxAttempts) {
                    // Read before clear(), which sets cancelled to true; without this the failure
                    // would never be shown.
                    val wasStopped = cancelled
                    clear()
                    if (!wasStopped) viewCallback?.let {
                        val fragment = it as WatchLiveFragment
                        Logger2.debug(fragment.logTag, "hideProgressDialog")
                        BaseFragment.setViewVisibility(fragment.progressView, View.INVISIBLE)
                        Logger2.debug(fragment.logTag, "onSnapshotFailed")
                        fragment.uiHandler.sendEmptyMessage(199)
                    }
                } else {
                    if (!cancelled) {
                        // The delay grows by 2 ms per attempt: 10000 ms after attempt 1 and 10002
                        // ms after attempt 2. With maxAttempts 3, the third failed download ends
                        // the run.
                        handler?.postDelayed({
                            requestSnapshot()
                        }, (retryBaseDelayMs + (attempt - 1) * 2).toLong())
                    }
                    // This is incremented even when the requester is stopped and no retry was
                    // posted.
                    attempt++
                    Logger2.debug("a", "requestSnapshot -- failure -- retry attempt=$attempt")
                }
            }
        })
        // The timeout grows with the attempt: 5000, 10000 and 15000 ms for attempts 1 to 3. It is
        // not set when the requester is stopped.
        if (!cancelled) loader.timeoutMillis = attempt * 5000
        // snapshotUrl must be set before the first call. A stopped requester still downloads, but
        // its callbacks then leave the view untouched.
        loader.fetchImageInBackground(snapshotUrl!!)
    }

    /**
     * This can be reached from both the delayed stop and the final failure.
     * removeCallbacksAndMessages(null) drops every retry and stop pending on this handler.
     */
    private fun clear() {
        Logger2.debug("a", "stopSnapshot")
        cancelled = true
        handler?.also {
            it.removeCallbacksAndMessages(null)
            handler = null
        }
    }
}
