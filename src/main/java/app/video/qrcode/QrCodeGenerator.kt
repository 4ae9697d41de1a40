package app.video.qrcode

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import app.camera.CameraQrView
import app.qrcode.QrCodeCallback
import camera2.SetupCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import xe.QRCodeGenerationListener
import kotlin.coroutines.CoroutineContext

/** The generator under the name the Unicorn set-up uses (a QRCodeGenerator.kt would clash by case). */
typealias QRCodeGenerator = QrCodeGenerator

/**
 * Generates the QR code a camera scans during its set-up: the step's fragment (for its context),
 * the set-up presenter that builds the code's text, and the step that is told the result (a
 * QrCodeCallback, a CameraQrView or a QRCodeGenerationListener). The generation runs in [scope]
 * (QrCodeGenerateCoroutine); the callback is told on the scope's (main) thread.
 */
class QrCodeGenerator(
    var fragment: Fragment?,
    var urlBuilder: SetupCallbacks?,
    listener: Any?
) {
    /** Gives the coroutine context the generation starts from. */
    class ContextProvider(val context: CoroutineContext)

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val contextProvider = ContextProvider(scope.coroutineContext)

    val callback: QrCodeCallback? = when (listener) {
        is QrCodeCallback -> listener
        is CameraQrView -> object : QrCodeCallback {
            override fun onBitmapReady(bitmap: Bitmap?) {
                if (bitmap != null) listener.onQrCodeGenerated(bitmap) else listener.showQrCodeErrorDialog()
            }

            override fun onBitmapFailed() = listener.showQrCodeErrorDialog()
        }
        is QRCodeGenerationListener -> object : QrCodeCallback {
            override fun onBitmapReady(bitmap: Bitmap?) {
                if (bitmap != null) listener.setBitmapToBundle(bitmap) else listener.showQrCodeError()
            }

            override fun onBitmapFailed() = listener.showQrCodeError()
        }
        else -> null
    }
}
