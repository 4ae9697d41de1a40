/*
 * Loads a camera's snapshot in two stages. A disk-cached copy, if present, is delivered first, and
 * then the latest snapshot info is fetched from the camera service. Gen5 responses carry the image
 * data inline. Other cameras get a URL, whose image is downloaded as a bitmap and encoded to a
 * string. Each fresh snapshot is stored in the disk cache as JSON under the camera id and handed
 * to CamerasManager.deliverSnapshot. A missing body, a failed download or a thrown exception calls
 * onFailed on the main thread. So the callback can fire twice: once from the cache, then once with
 * fresh data or a failure.
 */
package app.camera2

import android.graphics.Bitmap
import app.glide2.DiskCacheManager
import app.network.ApiServiceFactory
import model.CachedData
import logging.Logger2
import com.caldeto.tc2.core.utils.BitmapCallback
import com.caldeto.tc2.core.utils.ImageDownloadCoroutine
import com.caldeto.tc2.core.utils.ImageUtils
import com.caldeto.tc2.network.camera.ICameraManager
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class FetchImageCoroutine(
    private val scope: CoroutineScope,
    private val cameraId: Long,
    private val callback: BitmapCallback,
    private val isGen5: Boolean
) {

    suspend fun run() {
        // This lookup is outside the try block. A missing entry or a null cache only logs, and the
        // network fetch below runs either way.
        val cachedSnapshot = DiskCacheManager().cache?.get(cameraId.toString()) as CachedData?
        cachedSnapshot?.let { CamerasManager.deliverSnapshot(it, callback, false) }
            ?: Logger2.debug(CamerasManager.TAG, "Cache reponse is null")
        Logger2.debug(CamerasManager.TAG, "TMS debug Enter fetchUnicornSnapshotInfo")
        try {
            val iCameraManager =
                ApiServiceFactory.createService(ICameraManager::class.java)
            // execute() blocks until the response arrives. Errors it throws reach the catch at the
            // end.
            val text = iCameraManager.getLatestSnapshotInfoRequest(cameraId).execute()
            val snapShotUrl = text.body()?.url
            Logger2.debug(
                CamerasManager.TAG,
                "Unicorn snapshot response:$snapShotUrl, ${text.body()?.eventTimeUtc} "
            )
            if (isGen5) {
                text.body()?.data?.let {
                    Logger2.debug(CamerasManager.TAG, "$cameraId: Gen5 downloadSnapshot success")
                    val snapshot =
                        CachedData(it, text.body()?.eventTimeUtc ?: "")
                    DiskCacheManager().cache?.put(
                        cameraId.toString(),
                        Gson().toJson(snapshot)
                    )

                    // Gen5 data is delivered with true as the last argument. The cached copy and
                    // non-Gen5 downloads pass false.
                    CamerasManager.deliverSnapshot(snapshot, callback, true)
                } ?: run {
                    MainScope().launch {
                        callback.onFailed()
                    }
                }
            } else text.body()?.let { data ->
                val snapshotJob = ImageDownloadCoroutine(
                    object : ImageDownloadCoroutine.ImageLoaderCallback {
                        override fun onImageDownloadedFailed(requestId: Int) {
                            Logger2.debug(CamerasManager.TAG, "downloadSnapshot failed")
                            MainScope().launch {
                                callback.onFailed()
                            }
                        }

                        override fun onImageDownloaded(
                            bitmap: Bitmap,
                            requestId: Int
                        ) {
                            Logger2.debug(
                                CamerasManager.TAG,
                                "$cameraId: downloadSnapshot success"
                            )
                            val snapshot = CachedData(
                                ImageUtils.encodeBitmapToString(bitmap),
                                data.eventTimeUtc ?: ""
                            )
                            DiskCacheManager().cache?.put(
                                cameraId.toString(),
                                Gson().toJson(snapshot)
                            )
                            CamerasManager.deliverSnapshot(snapshot, callback, false)
                        }

                    }
                )
                // The result arrives later through the callback object above, not as a return
                // value.
                snapshotJob.fetchImageInBackground(data.url ?: "")
            } ?: run {
                Logger2.debug(CamerasManager.TAG, "Unicorn snapshot response is null")
                MainScope().launch {
                    callback.onFailed()
                }
            }
        } catch (e: Exception) {
            Logger2.debug(CamerasManager.TAG, "Unicorn snapshot response: ${e.message}")
            MainScope().launch {
                callback.onFailed()
            }
        }
    }
}
