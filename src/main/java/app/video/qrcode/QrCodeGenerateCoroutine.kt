/*
 * Builds a QR code bitmap off the main thread and reports it through the generator's callback. The
 * class is a suspend block taking a CoroutineScope, so it can be passed to launch, and invoke just
 * runs generate. generate switches to the generator's context plus Dispatchers.IO and builds the
 * URL from the three stored keys. It encodes that URL with the fragment's context, then stores the
 * result in the shared bitmap reference before calling onBitmapReady or onBitmapFailed.
 */
package app.video.qrcode

import android.graphics.Bitmap
import androidx.appcompat.widget.LogMessages
import logging.Logger2
import app.qrcode.QrCodeCallback
import settings.AppSettings
import app.settings.AppSettingsException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrCodeGenerateCoroutine(bitmap: Ref.ObjectRef<Bitmap?>,coroutineInstance:QRCodeGeneratorCoroutine) : suspend (CoroutineScope) -> Unit {
    /** The form the set-up screens create it in (a launch block; the continuation is unused). */
    @Suppress("UNCHECKED_CAST")
    constructor(bitmap: Ref.ObjectRef<out Bitmap?>, coroutineInstance: QRCodeGeneratorCoroutine, continuation: Any?) :
        this(bitmap as Ref.ObjectRef<Bitmap?>, coroutineInstance)

    /** Run as a launch block: generates the code. */
    override suspend fun invoke(scope: CoroutineScope) = generate()

    private var bitmap:Ref.ObjectRef<Bitmap?> = bitmap
    private var generator:QRCodeGeneratorCoroutine = coroutineInstance
    suspend fun generate() {
        var dispatcherProvider = generator.contextProvider
        // Adding Dispatchers.IO on the right replaces any dispatcher in the provider's context
        // while keeping its other elements, such as its job.
        var context: CoroutineContext = dispatcherProvider.context + Dispatchers.IO
        var iOContext = context
        var whereToGo: String? = null
        var coroutineReturn = withContext(iOContext) {
            Logger2.debug("c", "inside getQRCode")
            var bitmap: Bitmap? = null
            try {
                var pathGeneratorBuilder = generator.urlBuilder
                if (pathGeneratorBuilder != null) {
                    var third: String? = AppSettings.load().keyThird
                    var second: String? = AppSettings.load().keySecond
                    var first: String? = AppSettings.load().keyFirst
                    // The keys go to buildUrl in the order first, third, second, not in the order
                    // they were read.
                    whereToGo = pathGeneratorBuilder.buildUrl(first, third, second)
                } else {
                    whereToGo = null
                }
                var encoder = QrCodeEncoder()
                var fragment = generator.fragment
                var encoderContext = fragment?.context
                bitmap = QrCodeEncoder.encode(encoderContext, whereToGo)
            }
            catch (e: AppSettingsException) {
                LogMessages.logError("exception fired ", e.message, "c")
                generator.fragment = null
                generator.urlBuilder = null
            }
            bitmap
        } as Bitmap?
        this.bitmap.element = coroutineReturn
        var callback: QrCodeCallback? = generator.callback
        if (coroutineReturn != null) {
            Logger2.debug("c", "bitmap is NOT null")
            callback?.onBitmapReady(this.bitmap.element)
        } else {
            Logger2.debug("c", "bitmap IS null")
            callback?.onBitmapFailed()
        }
    }
}
