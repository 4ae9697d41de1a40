package app.video.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/** Draws a text as a QR code bitmap (black on white) with the zxing encoder. */
class QrCodeEncoder {
    companion object {
        /** Side of the bitmap in pixels when no context gives the screen density. */
        private const val DEFAULT_SIZE = 600

        /** The QR code of text, about 240dp square; null when there is no text or it can't be encoded. */
        @JvmStatic
        fun encode(context: Context?, text: String?): Bitmap? {
            if (text.isNullOrEmpty()) return null
            val size = context?.resources?.displayMetrics?.density?.let { (240 * it).toInt() } ?: DEFAULT_SIZE
            return try {
                val matrix = QRCodeWriter().encode(
                    text, BarcodeFormat.QR_CODE, size, size,
                    mapOf(EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8")
                )
                val pixels = IntArray(matrix.width * matrix.height)
                for (y in 0 until matrix.height) {
                    for (x in 0 until matrix.width) {
                        pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            } catch (e: WriterException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
