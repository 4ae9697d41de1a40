/*
 * Handles Handler messages for several screens, and the constructor's type value chooses which
 * one. The target must be the matching class for that type, or the cast throws. Type 0 forwards
 * the message code to an AutomationPresenter. Type 1 starts QR code generation. Type 2 shows a
 * camera snapshot. Any other type passes the message to PanelListFragment.
 */
package app.security

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import android.view.View
import app.coroutines.CoroutineLauncher
import logging.Logger2
import app.video.camera.CameraUtils
import app.video.qrcode.QrCodeGenerateCoroutine
import app.video.qrcode.QrCodeGenerator
import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraCameraVerificationFragment
import com.caldeto.tc2.video.garmetra.enrollment.view.ViewEnrolledCameraFragment
import com.caldeto.tc2.wifisetup.presentation.discovery.PanelListFragment
import kotlin.jvm.internal.Ref

class MessageDispatcher(val type: Int, val target: Any) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Returning true marks the message as handled. Only type 0 returns false, so the Handler's
        // own handleMessage also runs for it.
        when(type){
            0 -> {
                val obj = target as AutomationPresenter
                Logger2.debug(
                    obj.logTag, "inside handle message " + msg.what
                )
                obj.processMessage(msg.what, false)
                return false
            }
            1 -> {
                val obj = target as GarmetraCameraVerificationFragment
                // The message content is ignored. The fragment supplies the QR data and is passed
                // twice to the generator.
                val generator = QrCodeGenerator(obj, obj.qrCodeData, obj)
                Logger2.debug("c", "inside generateQRCode")
                val bitmapRef = Ref.ObjectRef<Bitmap>()
                val coroutine = QrCodeGenerateCoroutine(bitmapRef, generator, null)
                // The coroutine runs in the generator's scope and puts its result into bitmapRef.
                CoroutineLauncher.launch(generator.scope, null, coroutine, 3)
                return true
            }
            2 -> {
                val obj = target as ViewEnrolledCameraFragment
                // When the fragment is not visible, the message is dropped. When it is visible,
                // every message dismisses the progress dialog.
                if (obj.getIsVisible()) {
                    obj.dismissProgressDialog()
                    // 101: snapshot bytes are ready to be shown
                    if (msg.what == 101) {
                        if (obj.mByteData.isNotEmpty()) {
                            if (!CameraUtils.isSnapshotDisabled(obj.mGarmetraCamera)) {
                                val bytes = obj.mByteData
                                // decodeByteArray returns null for bytes it cannot decode, and
                                // setImageBitmap(null) then clears the image.
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                obj.snapshotProgressBar.visibility = View.GONE
                                obj.snapshotImage.setImageBitmap(bitmap)
                            }
                        }
                    }
                }
                return true
            }
            else -> {
                PanelListFragment.onHandlerMessage(target as PanelListFragment, msg)
                return true
            }
        }
    }
}
