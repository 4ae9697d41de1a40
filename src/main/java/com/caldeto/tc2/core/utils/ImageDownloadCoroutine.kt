/*
 * Loads a bitmap from a web URL or, when URLUtil rejects the string as a URL, from the app's
 * assets, and reports the result through ImageLoaderCallback tagged with callbackId. Each request
 * launches in a main-thread scope, and network and asset reads move to the IO dispatcher, so the
 * listener is called on the main thread. Downloaded images can be scaled to
 * targetWidth/targetHeight and are rotated upright when their EXIF orientation is 180 degrees. An
 * exception not caught inside a launched job reaches ExceptionHandler, which reports failure for
 * the same callbackId.
 */
package com.caldeto.tc2.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.webkit.URLUtil
import java.io.IOException
import java.io.InputStream
import java.net.URL
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2

class ImageDownloadCoroutine(private val listener: ImageLoaderCallback) {

    private val scope = MainScope()
    /**
     * Used both as the overall download limit and as the connect and read timeouts, so a blocked
     * socket call throws after this long instead of outliving the coroutine timeout.
     */
    var timeoutMillis: Int = 5000
    @JvmField
    var callbackId: Int = -1

    private val exceptionHandler = ExceptionHandler()

    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Receives any exception not caught in a launched job, such as a refused connection or a
        // missing asset, so the caller still gets onImageFailed.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            //error occurred

            listener.onImageFailed(callbackId)
            Logger2.log("t", "Downloading Image Failed ${exception.localizedMessage}")
        }
    }

    @JvmField
    var targetWidth: Int = 0
    @JvmField
    var targetHeight: Int = 0

    fun fetchImageInBackground(url: String?) {
        Logger2.log("t", "Path: $url")
        val imagePath = url

        if (URLUtil.isValidUrl(url)) {

            scope.launch(exceptionHandler) {
                var bitmap: Bitmap? = null
                bitmap = withContext(scope.coroutineContext + Dispatchers.IO) {
                    // A timeout makes this return null, and so does data that decodeStream cannot
                    // decode; the check below handles both cases.
                    withTimeoutOrNull(timeoutMillis.toLong()) {
                        val connection = URL(url).openConnection()
                        connection.connectTimeout = timeoutMillis
                        connection.readTimeout = timeoutMillis
                        connection.getInputStream().use { BitmapFactory.decodeStream(it) }

                    }
                }
                if (bitmap == null) {
                    Logger2.log("t", "fetchImageInBackground timeout bitmap is null")
                    listener.onImageFailed(callbackId)
                    return@launch
                }

                // Scaling runs when either dimension is nonzero, and 0 for both keeps the decoded
                // size.
                bitmap = if (targetWidth != 0 || targetHeight != 0) {
                    ImageUtils.scaleBitmap(bitmap, targetHeight, targetWidth)
                } else {
                    bitmap
                }
                // Rotates the image upright when its EXIF data says it is upside down
                val convertedBitmap = withContext(scope.coroutineContext + Dispatchers.IO) {
                    var rotatedBitmap = bitmap
                    try {
                        // The EXIF header comes from a second request to the same URL because
                        // decoding used up the first stream; an IOException here leaves the bitmap
                        // unrotated.
                        val exif = URL(imagePath).openStream().use { ExifInterface(it) }
                        val rotation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )

                        val matrix = Matrix()
                        // Other orientation values, including 90 and 270, leave the bitmap as it
                        // is.
                        if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                            matrix.postRotate(180f)
                            rotatedBitmap = Bitmap.createBitmap(rotatedBitmap!!, 0, 0,
                                rotatedBitmap.width, rotatedBitmap.height, matrix, true)
                        }
                    } catch (e: IOException) {
                        Logger2.log("d", "Non-Fatal Exception, image not converting")
                    }
                    rotatedBitmap
                }

                listener.onImageLoaded(convertedBitmap ?: bitmap!!, callbackId)

            }
        } else {
            // A string that is not a valid URL is opened as an asset path; a missing asset throws
            // from open and reaches the exception handler.
            scope.launch(exceptionHandler) {
                var inputStream: InputStream? = null
                withContext(scope.coroutineContext + Dispatchers.IO) {
                    inputStream = CustomRepository.applicationContext().assets.open(url)

                }
                // Decoding runs on the main thread after the IO block has returned the stream, and
                // use closes the stream whether or not decoding succeeds.
                val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) {
                    listener.onImageLoaded(bitmap, callbackId)
                } else {
                    listener.onImageFailed(callbackId)
                }
            }
        }
    }

    interface ImageLoaderCallback {
        /**
         * By default each callback forwards to its counterpart below, so an implementer may
         * override either name.
         */
        fun onImageLoaded(bitmap: Bitmap, callbackId: Int) = onImageDownloaded(bitmap, callbackId)
        fun onImageFailed(callbackId: Int) = onImageDownloadedFailed(callbackId)

        /** The names some callers implement instead: the image arrived, or could not be fetched. */
        fun onImageDownloaded(bitmap: Bitmap, callbackId: Int) {}
        fun onImageDownloadedFailed(callbackId: Int) {}
    }

    companion object {
        const val ZERO = 0
    }

}
