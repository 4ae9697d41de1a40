package unicorn.util

import android.media.MediaScannerConnection
import android.net.Uri
import logging.Logger2

/**
 * Hears the end of a media scan started for a saved clip or picture (UnicornUtils.scanMediaFile)
 * and logs where the file now shows up.
 */
class MediaScanLogListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Logger2.log(UnicornUtils.logTag, "Scanning completed for $path: $uri")
    }
}
