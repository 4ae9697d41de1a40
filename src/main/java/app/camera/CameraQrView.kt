package app.camera

import android.graphics.Bitmap

/**
 * A camera set-up step that shows a QR code for the camera to scan: it gets the generated code,
 * or shows an error when the code cannot be made.
 */
interface CameraQrView {
    fun onQrCodeGenerated(bitmap: Bitmap)

    fun showQrCodeErrorDialog()
}
