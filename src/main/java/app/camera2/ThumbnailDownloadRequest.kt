package app.camera2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import java.net.URL

/**
 * Gets the latest snapshot of a camera known by its serial number: first the snapshot URL of the
 * camera in the loaded camera list whose serial number (or MAC address) matches, then the image
 * at that URL.
 */
class ThumbnailDownloadRequest {

    /** Calls back with the camera's snapshot URL, or null when no loaded camera matches. */
    fun fetchSnapshotUrl(cameraSerial: String, callback: (String?) -> Unit) {
        val camera = CamerasManager.cameraListLiveData.value?.firstOrNull { item ->
            val device = item.cameraInfo?.device
            cameraSerial.equals(device?.serialNumber, ignoreCase = true) ||
                cameraSerial.equals(device?.mac, ignoreCase = true)
        }
        callback(camera?.cameraInfo?.snapshotUrl)
    }

    /** Loads the image on an IO thread; onError runs when it can't be loaded or decoded. */
    fun downloadSnapshot(url: String, onSuccess: (Bitmap) -> Unit, onError: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap: Bitmap? = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                Logger2.error("ThumbnailDownloadRequest", "snapshot download failed: ${e.message}")
                null
            }
            if (bitmap != null) onSuccess(bitmap) else onError()
        }
    }
}
