package xe

import android.graphics.Bitmap

/**
 * A set-up step that shows the generated QR code: it is handed the bitmap, or told that no code
 * could be generated.
 */
interface QRCodeGenerationListener {
    fun setBitmapToBundle(qrCodeBitmap: Bitmap?)

    fun showQrCodeError()
}
