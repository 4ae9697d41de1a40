/*
 * Logs the outcome of a clip download and passes the clip to onResult, with the local path on
 * success or null on failure.
 */
package app.camera2

import api.request.ClipDownloadRequest
import app.logging.KibanaLogManager
import logging.Logger2

internal class ClipDownloadCallback(
    private val clip: ClipDownloadRequest,
    private val localPath: String,
    private val onResult: (ClipDownloadRequest, String?) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isSucceeded: Boolean) {
        var path: String? = null
        if (isSucceeded) {
            Logger2.debug(
                CamerasManager.TAG,
                "successfully downloaded"
            )
            KibanaLogManager.logSuccessWithDefaults(
                "CLIP_DOWNLOAD",
                clip.clipItem.clipId
            )
            path = localPath
        } else {
            Logger2.debug(
                CamerasManager.TAG,
                "download failed"
            )
            // Failures are always reported as a network error, whatever the cause.
            KibanaLogManager.logEventWithDefaults(
                "CLIP_DOWNLOAD",
                clip.clipItem.clipId,
                "FAILED_NETWORK_ERROR"
            )
        }
        // Runs in both branches, so callers tell success from failure only by whether the path is
        // null.
        onResult.invoke(clip, path)
    }
}
