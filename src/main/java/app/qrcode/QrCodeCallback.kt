package app.qrcode

import android.graphics.Bitmap

/** Told the outcome of a set-up QR code generation (app/video/qrcode/QrCodeGenerator). */
interface QrCodeCallback {
    fun onBitmapReady(bitmap: Bitmap?)

    fun onBitmapFailed()
}
