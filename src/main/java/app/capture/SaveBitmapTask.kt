/*
 * Saves one bitmap as a PNG off the main thread and then asks the media scanner to index it.
 * doInBackground gets a target URI from ScreenCapture.createSnapshotUri and writes to it through
 * the content resolver. It returns that URI, or null if anything throws, and onPostExecute sends
 * the scan broadcast only for a non-null result.
 */
package app.capture

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import logging.Logger
import java.io.IOException
import java.io.OutputStream

class SaveBitmapTask(private val screenCapture: ScreenCapture, private val bitmap: Bitmap): AsyncTask<Any?, Any?, Any?>() {

    override fun doInBackground(vararg params: Any?): Uri? {
        var bitmapUri: Uri? = null
        var outStream: OutputStream? = null
        try {
            bitmapUri = ScreenCapture.createSnapshotUri(screenCapture)
            // If createSnapshotUri returns null, the !! throws, the catch turns that into a null
            // result, and no broadcast is sent.
            outStream = screenCapture.context.contentResolver.openOutputStream(bitmapUri!!)
            if (outStream != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            }
        } catch (e: Exception) {
            Logger.debug(TAG, "doInBackground: " + e.message)
            bitmapUri = null
        } finally {
            // This runs on success and on failure alike, so a stream that was opened is always
            // flushed and closed.
            closeStream(outStream)
        }

        return bitmapUri
    }

    override fun onPostExecute(uri: Any?) {
        if (uri != null) {
            val filePath = uri as Uri
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = filePath
            screenCapture.context.sendBroadcast(intent)
        }
    }

    private fun closeStream(outStream: OutputStream?) {
        try {
            if (outStream != null) {
                outStream.flush()
                outStream.close()
            }
        } catch (e: IOException) {
            Logger.debug(TAG, "doInBackground: finally $e")
        }
    }

    companion object{
        private const val TAG = "a"
    }
}
