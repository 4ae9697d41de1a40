package com.caldeto.tc2.core.utils

/**
 * Downloads one bitmap from a URL in the background and hands it to the callback
 * (a single-use ImageDownloadCoroutine).
 */
class DownloadBmpCoroutine(private val listener: ImageDownloadCoroutine.ImageLoaderCallback) {
    fun fetchImageInBackground(url: String?) {
        ImageDownloadCoroutine(listener).fetchImageInBackground(url)
    }
}
