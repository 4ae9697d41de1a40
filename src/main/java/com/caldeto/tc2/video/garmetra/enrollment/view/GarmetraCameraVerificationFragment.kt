/*
 * Runs the QR pairing step: it shows a model-specific picture and instructions, and on Next it
 * builds a QR code for the camera. If AppSettings already holds a panel id, session token,
 * firmware version and user id, generation starts at once. If not, a BLE device read and then a
 * software read run first, guarded by a 90-second AlarmManager timeout whose broadcast reaches
 * QrCodeTimeoutReceiver. isWaitingForQrCode, timeoutIntent and timeoutAt carry that pending state
 * across pause and resume: the receiver and alarm are dropped in onPause and set up again in
 * onResume. A generated bitmap arrives in onQrCodeGenerated, which saves state and advances.
 * navigateNext then disconnects BLE and picks the camera list or camera setup by the number of BLE
 * devices.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.SoapRequests
import androidx.appcompat.widget.LogMessages
import androidx.biometric.SoapValues
import app.ble.callback.BleEventListener
import app.ble.scan.ScanResult2
import base.BaseFragment2
import app.camera.CameraQrView
import app.common.ZoneStatusUtils
import app.garmetra.DIYManagerFactory
import logging.Logger2
import app.security.MessageDispatcher
import settings.AppSettings
import app.video.qrcode.QrCodeGenerateCoroutine
import app.video.qrcode.QrCodeGenerator
import app.view.BaseView
import camera2.SetupCallbacks
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R
import kotlin.jvm.internal.Ref

class GarmetraCameraVerificationFragment : BaseFragment2(), CameraQrView {

    private val tag = GarmetraCameraVerificationFragment::class.java.simpleName
    /**
     * Created in onCreateView with this fragment as its view, so it is null before the view
     * exists; qrCodeData and getPresenter both read it.
     */
    private var presenter: SetupCallbacks? = null

    /** What the QR code is built from (the set-up presenter), for the shared message handler. */
    val qrCodeData: SetupCallbacks?
        get() = presenter
    /**
     * Set in onAttach; receiver registration and the alarm cancel in the BLE listener use
     * null-checked calls, so they are skipped while it is null.
     */
    private var context: Context? = null
    /**
     * Filled from the "bluetooth_device_list" argument; more than one entry sends navigateNext to
     * the camera list.
     */
    private var bleDevices: ArrayList<BleDevice>? = null
    /**
     * Replaced in onCreateView by the model code from AppSettings; it picks both the image and the
     * instruction text.
     */
    private var cameraModel = "C1"
    private var qrCodeBitmap : Bitmap? = null
    private var qrCodeReceiver : QrCodeTimeoutReceiver? = null
    private var timeoutIntent : PendingIntent? = null
    /**
     * True from the start of the BLE reads until a QR code arrives, BLE error 21 or the timeout
     * broadcast; onResume uses it to show the progress dialog again and re-arm the alarm.
     */
    private var isWaitingForQrCode = false
    /**
     * Absolute wall-clock deadline. For example, Next pressed at time T gives T + 90000, and a
     * later resume re-arms the alarm for that same instant, so time spent paused still counts.
     */
    private var timeoutAt = 0L

    private val timeoutHandler = Handler( MessageDispatcher(1,this))

    private val readListener: BleEventListener = object : BleEventListener{
        override fun onResult(result2: ScanResult2) {
            LogMessages.appendAndLog(StringBuilder("Oncompleted "), result2.count, tag)
             // count 10 is the end of the device read and chains the software read; count 11 is
             // the end of the software read and posts message 0 to timeoutHandler.
             when(result2.count){
                 10 -> {
                     Logger2.logDebug(tag,"Read Software called")
                     isWaitingForQrCode=true
                     // Every use of the manager in this class calls createInstance before
                     // getManager.
                     DIYManagerFactory.Companion.createInstance()
                     // The same listener is passed again, so the software read result comes back
                     // through onResult as count 11.
                     DIYManagerFactory.getManager().readSoftware(readListener)
                 }
                 11 -> {
                     SoapValues.appendAndLog(StringBuilder("firmwareVersion : "), AppSettings.getInstance().firmwareVersion, tag)
                     timeoutHandler.sendEmptyMessage(0)
                 }
             }
        }

        override fun onFailure(errorCode: Int) {
            // Only error code 21 ends the wait here; any other code leaves the alarm pending, so
            // the timeout broadcast later shows the error dialog instead.
            if (errorCode == 21) {
                isWaitingForQrCode = false
                // The alarm is cancelled so the timeout broadcast does not show a second error
                // dialog.
                timeoutIntent?.let {
                    (context?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(it)
                }
                showQrCodeErrorDialog()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // The receiver is registered in every onResume and released here, so each pause and resume
        // pair registers it exactly once.
        if (qrCodeReceiver != null) {
            context?.unregisterReceiver(qrCodeReceiver)
            qrCodeReceiver = null
        }

        val alarmManager = getContext()!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm is cancelled while paused but timeoutIntent is kept, so onResume can set it
        // again with the same deadline.
        timeoutIntent?.let {
            alarmManager.cancel(it)
        }
    }

    override fun onResume() {
        super.onResume()
        if(isWaitingForQrCode){
            showProgressWithoutTarget(getString(R.string.msg_generating_qr_code))
        }

        // A new receiver instance is made on each resume to match the one released in onPause.
        qrCodeReceiver = QrCodeTimeoutReceiver()
        context?.let {
            // From API 33 the exported flag is passed explicitly; the failure broadcast comes from
            // the AlarmManager PendingIntent, not from inside the app process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.registerReceiver(
                    qrCodeReceiver,
                    IntentFilter("com.caldeto.tc2.QR_CODE_GENERATION_FAILURE"),
                    Context.RECEIVER_EXPORTED
                )
            } else {
                it.registerReceiver(
                    qrCodeReceiver,
                    IntentFilter("com.caldeto.tc2.QR_CODE_GENERATION_FAILURE")
                )
            }
        }
        if (isWaitingForQrCode) {
            timeoutIntent?.let {
                val alarmManager = getContext()!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // If timeoutAt has already passed while paused, AlarmManager fires at once, so the
                // error dialog appears right after resume.
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeoutAt, it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as DIYBaseActivity).setNextButtonText(getString(R.string.generate_qr_code))
    }

    override fun onQrCodeGenerated(bitmap: Bitmap) {
        isWaitingForQrCode=false
        qrCodeBitmap = bitmap
        // The bitmap and device list are put into stateBundle before the base class advances.
        saveStateToBundle()
        dismissProgressDialog()
        // This calls the base onNext, not this class's override, so a finished QR code advances
        // the flow instead of starting generation again.
        super.onNext()
    }

    override fun onStop() {
        super.onStop()
        val diyActivity = activity as DIYBaseActivity
        diyActivity.nextButton.text = diyActivity.getString(R.string.next)
    }

    override fun saveStateToBundle() {
        super.saveStateToBundle()
        bleDevices?.let { stateBundle.putParcelableArrayList("bluetooth_device_list", it) }
        qrCodeBitmap?.let { stateBundle.putParcelable("qr_code_bitmap_key",it)}
    }

    override fun navigateNext() {
        DIYManagerFactory.Companion.createInstance()
        // BLE is disconnected before leaving, whichever screen comes next.
        DIYManagerFactory.getManager().disconnect()
        // Two or more devices go to "CAMERA_LIST" with the list saved; zero, one or a null list go
        // to "CAMERA_SETUP".
        if(bleDevices!=null && (bleDevices?.size ?: 0) > 1) {
            saveStateToBundle()
            navigateToScreen("CAMERA_LIST")
        }else {
            navigateToScreen("CAMERA_SETUP")
        }
    }

    override fun onNext() {
        // All five values must be present; if any one is null, the BLE read path runs first to
        // fetch what is missing.
        if (AppSettings.getInstance() != null && AppSettings.getInstance().panelId !=null && AppSettings.getInstance().sessionToken != null
            && AppSettings.getInstance().firmwareVersion != null && AppSettings.getInstance().userId != null
        ) {
            val qrCodeGenerator = QrCodeGenerator(this,presenter,this)
            Logger2.logDebug("c", "inside generateQRCode")
            // The bitmap result is passed to the coroutine block through this reference holder;
            // the launch runs in the generator's own scope.
            val bitmapRef = Ref.ObjectRef<Bitmap>()
            val generateBlock = QrCodeGenerateCoroutine(bitmapRef, qrCodeGenerator, null)
            ZoneStatusUtils.launch(qrCodeGenerator.scope, null, generateBlock, 3)
        } else {
            showProgressWithoutTarget(getString(R.string.msg_generating_qr_code))
            val intent = Intent("com.caldeto.tc2.QR_CODE_GENERATION_FAILURE")
            // The same action and request code 0 are used each time, so onPause, onResume and the
            // error path all refer to the same broadcast.
            timeoutIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = getContext()!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // 90000 ms is 90 seconds from now, on the same wall clock that RTC_WAKEUP uses.
            timeoutAt = System.currentTimeMillis() + 90000L
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeoutAt, timeoutIntent)
            Logger2.logDebug(tag,"Read Device called")
            isWaitingForQrCode = true
            DIYManagerFactory.Companion.createInstance()
            DIYManagerFactory.getManager().readDevice(readListener)

        }
    }

    /**
     * This is reached from BLE error 21 and from the timeout receiver. The dialog cannot be
     * cancelled, and OK only dismisses it, leaving the user on this step to press Next again.
     */
    override fun showQrCodeErrorDialog() {
        dismissProgressDialog()
        val mQrCodeGenerationFailedDialog = SoapRequests.logAndNewDialog(tag, "showQRCodeErrorDialog")
        mQrCodeGenerationFailedDialog.setContent(
            getString(R.string.msg_qr_code_generation),
            getString(R.string.msg_we_failed_to_generate),
            null,
            getString(android.R.string.ok),
            object : ConfirmationDialogFragment.OkCancelListener {
                // The listener object has no state to write, so its parcel methods report no
                // special contents and write nothing.
                override fun describeContents(): Int {
                    return 0
                }
                override fun writeToParcel(parcel: Parcel, flags: Int) {}
                override fun onConfirmed(di: DialogInterface) {
                    di.dismiss()
                }

                override fun onCancelled(di: DialogInterface) {}

            }
        )

        mQrCodeGenerationFailedDialog.setCancelable(false)
        // The dialog is shown only if it is not already attached.
        if (!mQrCodeGenerationFailedDialog.isAdded) {
            mQrCodeGenerationFailedDialog.show(
                activity!!.supportFragmentManager,
                "showQRCodeErrorDialog"
            )
        }
    }

    /**
     * Returns null before onCreateView, and also when the presenter is not a BaseView.
     */
    override fun getPresenter(): BaseView? {
        return presenter as? BaseView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initialize() runs in onCreate, before the view and presenter are created.
        initialize()
    }

    /**
     * As an inner class it can clear isWaitingForQrCode and show the dialog on this fragment
     * directly.
     */
    inner class QrCodeTimeoutReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the timeout action is handled; the filter registered in onResume carries that
            // single action.
            if ("com.caldeto.tc2.QR_CODE_GENERATION_FAILURE" == intent.action) {
                Logger2.logError(tag, "QR Code generation Timeout...")
                isWaitingForQrCode = false
                showQrCodeErrorDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_garmetra_camera_verification, container, false)

        (activity as CameraEnrollmentActivity).setToolbarTitle(getString(R.string.pair_your_camera))

        // A new presenter is made each time the view is created, and it is linked back to this
        // fragment.
        presenter = SetupCallbacks().also { it.view = this }

        cameraModel = AppSettings.getInstance().getModelCode()
        arguments?.let {
            bleDevices = it.getParcelableArrayList("bluetooth_device_list")
        }

        val cameraVerificationImage = view.findViewById<ImageView>(R.id.camera_verification_image)
        // C0 and CA share one image, while C1 and C2 each have their own; any other code keeps the
        // image set in the layout.
        when {
            cameraModel.equals("C0", ignoreCase = true) || cameraModel.equals("CA", ignoreCase = true) -> {
                cameraVerificationImage.setImageResource(R.drawable.camera_c0_barcodepair)
            }
            cameraModel.equals("C1", ignoreCase = true) -> {
                cameraVerificationImage.setImageResource(R.drawable.camera_c1_barcodepair)
            }
            cameraModel.equals("C2", ignoreCase = true) -> {
                cameraVerificationImage.setImageResource(R.drawable.camera_c2_barcodepair)
            }
        }

        val cameraVerificationText = view.findViewById<TCTextView>(R.id.camera_verification_text)
        BaseFragment.setViewVisibility(cameraVerificationText, View.VISIBLE)
        val yourPhoneWillBegin = resources.getText(R.string.msg_your_phone_will)
        val onceDisplayedHoldIn = resources.getText(R.string.msg_once_displayed_hold_infront_C1_C2_mid)
        val onceDisplayedHoldParallel = resources.getText(R.string.msg_once_displayed_hold_parallel_C0_mid)
        val theCameraWillEnd = resources.getText(R.string.msg_the_camera_will_C1_C2_end)
        val theCameraWillBlink = resources.getText(R.string.msg_the_camera_will_blink)

        cameraVerificationText.text = yourPhoneWillBegin
        // Only C1 and C2 get the hold-in-front and end text; every other model, including C0 and
        // CA, gets the hold-parallel and blink text.
        if (cameraModel.equals("C1", ignoreCase = true) || cameraModel.equals("C2", ignoreCase = true)) {
            cameraVerificationText.append(onceDisplayedHoldIn)
            cameraVerificationText.append(theCameraWillEnd)
        } else {
            cameraVerificationText.append(onceDisplayedHoldParallel)
            cameraVerificationText.append(theCameraWillBlink)
        }
        return view
    }

    override fun onLeaveScreen() {
        super.onLeaveScreen()
        // The progress dialog is closed on leaving the screen, so it does not stay up over the
        // next step.
        dismissProgressDialog()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
