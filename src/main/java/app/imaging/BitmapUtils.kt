package app.imaging

import android.graphics.Bitmap
import app.glide2.ImageUtils

/** Bitmap conversions of the camera settings screens (the turned snapshot preview). */
object BitmapUtils {

    /** The bitmap as PNG bytes (empty when there is no bitmap). */
    @JvmStatic
    fun getByteArrayFromBitmap(bitmap: Bitmap?): ByteArray = ImageUtils.bitmapToBytes(bitmap) ?: ByteArray(0)
}
