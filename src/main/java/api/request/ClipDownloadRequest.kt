package api.request

import bradetor.BradeTor

/**
 * One clip to download or play: the clip and the URL of its video file.
 */
data class ClipDownloadRequest(val clip: BradeTor, val url: String?) {
    val clipItem: BradeTor
        get() = clip
}
