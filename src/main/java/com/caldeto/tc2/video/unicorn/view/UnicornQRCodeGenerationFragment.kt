/*
 * onNextButtonClicked calls generateQRCode, which shows a progress dialog, builds a
 * QRCodeGenerator on first use and launches a QRCodeGenerationTask in the generator's scope. A
 * result comes back through setBitmapToBundle, which puts the bitmap into enrollmentArguments
 * before navigating. A failure comes back through showQrCodeError, either as listener or from the
 * broadcast receiver, and its dialog retries or stops BLE pairing. onCreateView must run before
 * the first generation because the generator captures enrollmentPresenter when it is built.
 */
package com.caldeto.tc2.video.unicorn.view

import logging.Logger2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.SoapRequests
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.northstar.connect.R
import app.symeza.BleNetworkLogic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import settings.AppSettings
import camera2.SetupCallbacks
import app.video.qrcode.QRCodeGenerationTask
import app.video.qrcode.QRCodeGenerator
import xe.QRCodeGenerationListener

/**
 * Enrollment step that generates a QR code and moves to QR_CODE_VERIFICATION once a bitmap
 * arrives. It listens for failure broadcasts between onResume and onPause.
 */
open class UnicornQRCodeGenerationFragment : UnicornBaseEnrollmentFragment, QRCodeGenerationListener {

    companion object {
        /**
         * Returned by the error dialog listener's describeContents.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null until the first setBitmapToBundle; updateArguments copies it only when non-null.
     */
    var qrCodeBitmap: Bitmap? = null
    /**
     * Built once and reused on every retry, so later generations share its scope and the presenter
     * it was built with.
     */
    var qrCodeGenerator: QRCodeGenerator? = null
    var enrollmentPresenter: SetupCallbacks? = null
    var failureReceiver: QrCodeFailureReceiver? = null
    val logTag: String
    var instructionImage: ImageView? = null
    var descriptionText: TCTextView? = null
    /**
     * Drawable and text resources chosen by the subclass through the constructor; onCreateView
     * applies them to the instruction image and the description.
     */
    val instructionImageRes: Int
    val descriptionResId: Int

    constructor(instructionImageRes: Int, descriptionResId: Int) {
        logTag = UnicornQRCodeGenerationFragment::class.java.simpleName
        this.instructionImageRes = instructionImageRes
        this.descriptionResId = descriptionResId
    }

    /**
     * Final, so subclasses vary only the constructor resources. A new SetupCallbacks is made on
     * every view creation, but a generator built earlier keeps the previous one.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_unicorn_camera_verification, container, false)

        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(resources.getString(R.string.setup))

        enrollmentPresenter = SetupCallbacks().apply {
            listener = this@UnicornQRCodeGenerationFragment
        }

        instructionImage = view.findViewById(R.id.ivQRCodeInstructions)
        descriptionText = view.findViewById(R.id.tvDescription)

        instructionImage?.setImageResource(instructionImageRes)
        descriptionText?.text = resources.getText(descriptionResId)

        (context!! as? DIYBaseActivity)?.applyButtonStyle(true)

        return view
    }

    /**
     * The bitmap is stored before updateArguments so that it lands in enrollmentArguments, and the
     * progress dialog is closed before moving to the next step.
     */
    final override fun setBitmapToBundle(qrCodeBitmap: Bitmap?) {
        this.qrCodeBitmap = qrCodeBitmap
        Log.d(logTag, "setBitmapToBundle: $qrCodeBitmap")
        updateArguments()
        dismissProgressDialog()
        goToStep("QR_CODE_VERIFICATION")
    }

    /**
     * Runs the base update first and then adds the bitmap; with a null bitmap the key is left as
     * it was.
     */
    final override fun updateArguments() {
        super.updateArguments()
        qrCodeBitmap?.let {
            enrollmentArguments.putParcelable("qr_code_bitmap_key", it)
        }
    }

    /**
     * Next stays disabled while mFrameRotation is 4, and onNextPressed repeats the same check so a
     * press in that state does nothing.
     */
    final override fun isNextEnabled(): Boolean {
        return AppSettings.getInstance().mFrameRotation != 4
    }

    override fun onNextPressed() {
        if (AppSettings.getInstance().mFrameRotation == 4)
            return
        // Throws if no BleNetworkLogic instance exists; pairing is stopped before leaving for
        // CAMERA_SETUP.
        BleNetworkLogic.getBleNetworkLogicInstance()!!.stopBlePairing()
        goToStep("CAMERA_SETUP")
    }

    /**
     * Unlike onNextPressed, this callback starts QR generation and does not navigate.
     */
    final override fun onNextButtonClicked() {
        generateQRCode()
    }

    // Dismisses the progress dialog and starts listening for QR code generation failures
    final override fun onResume() {
        dismissProgressDialog()
        super.onResume()

        // Register a receiver to observe the QR code generation failure case
        failureReceiver = QrCodeFailureReceiver().also {
            // The field is the only handle used to unregister in onPause.
            LocalBroadcastManager.getInstance(context!!).registerReceiver(it, IntentFilter("com.caldeto.tc2.QR_CODE_GENERATION_FAILURE"))
        }
    }

    // Stops listening for QR code generation failures
    final override fun onPause() {
        super.onPause()

        // The receiver is unregistered before the reference is dropped, so a failure broadcast
        // arriving while paused does not open the dialog.
        failureReceiver?.let {
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(it)
            // Clearing the field makes a second onPause call a no-op.
            failureReceiver = null
        }
    }

    /**
     * Reached from the QRCodeGenerationListener side and from QrCodeFailureReceiver. It closes the
     * progress dialog before showing the error dialog.
     */
    final override fun showQrCodeError() {
        dismissProgressDialog()
        val dialogFragment = SoapRequests.logAndNewDialog(logTag, "showQRCodeErrorDialog")
        dialogFragment.setContent(
            getString(R.string.msg_qr_code_failure),
            getString(R.string.msg_qr_code_failed_to_generate_if),
            getString(R.string.close),
            getString(R.string.retry),
            object : ConfirmationDialogFragment.OkCancelListener {
                override fun describeContents(): Int {
                    return DEFAULT_VALUE
                }

                override fun onConfirmed(dialog: DialogInterface) {
                    dialog.dismiss()
                    // Retry goes through the full generateQRCode path and reuses the existing
                    // generator.
                    generateQRCode()
                }

                override fun onCancelled(dialog: DialogInterface) {
                    dialog.dismiss()
                    // Closing stops BLE pairing and leaves the fragment on this step.
                    BleNetworkLogic.getBleNetworkLogicInstance()!!.stopBlePairing()
                }

                // Nothing is written to the parcel.
                override fun writeToParcel(dest: Parcel, flags: Int) {
                }
            }
        )
        // Not cancelable, so the dialog can only close through one of its two buttons.
        dialogFragment.isCancelable = false
        // The dialog is shown only if that fragment is not already added.
        if (!dialogFragment.isAdded) {
            dialogFragment.show(activity!!.supportFragmentManager, "showQRCodeErrorDialog")
        }
    }

    /**
     * Each call shows a progress dialog and launches a new task; the generator is only created on
     * the first call.
     */
    fun generateQRCode() {
        // initialize QR Code utils to generate QR Code
        showProgressDialog(getString(R.string.msg_generating_qr_code))
        if (qrCodeGenerator == null) {
            qrCodeGenerator =
                QRCodeGenerator(this, enrollmentPresenter, this)
        }

        // Copied to a local val so the nullable var can be smart-cast.
        val generator = qrCodeGenerator
        if (generator != null) {
            Logger2.info("c", "inside generateQRCode")
            // An empty holder handed to the task together with the generator.
            val qrBitmap = Ref.ObjectRef<Bitmap>()
            generator.scope.launch(block = QRCodeGenerationTask(qrBitmap, generator, null))
        }
    }

    /**
     * Inner, so it can call showQrCodeError on the enclosing fragment; the action check repeats
     * the IntentFilter used at registration.
     */
    inner class QrCodeFailureReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // show the popup if QR code generation has failed
            if ("com.caldeto.tc2.QR_CODE_GENERATION_FAILURE" == intent.action) {
                Logger2.debug("UnicornQRCodeFrag", "QR Code generation Timeout...")
                showQrCodeError()
            }
        }
    }
}
