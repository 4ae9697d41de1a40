/*
 * Shows a QR code bitmap, passed in the arguments, for the device camera to scan during
 * enrollment. A seek bar lets the user raise this window's brightness. While resumed it runs a
 * QrScanTimer for up to 60 seconds, ticking once a second, and cancels it on pause and stop. From
 * onStart it receives BleNetworkLogic callbacks: characteristic 13 is logged as a success and
 * posted to the handler, while QR authentication or scanning errors open a verification error
 * dialog. Disconnects and failures are logged to KibanaLogManager under deviceId from the shared
 * AppSettings instance.
 */
package app.unicorn.settings

import android.content.ContentResolver
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import app.logging.KibanaLogManager
import app.symeza.BleNetworkLogic
import app.wifisetup.BleCallbacks
import ble.pairing.BleConnectionState
import ble.pairing.BleErrorCode
import ble.pairing.BleOperationMode
import camera2.SetupCallbacks
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.caldeto.tc2.video.unicorn.view.VerificationErrorDialogListener
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import app.unicorn.setup.UnicornWifiSetupFragment
import com.northstar.connect.R
import logging.Logger2
import settings.AppSettings
import java.util.ArrayList
import java.util.UUID

open class UnicornQrCodeFragment : UnicornBaseEnrollmentFragment(), BleCallbacks {
    override val TAG: String? = UnicornQrCodeFragment::class.java.simpleName
    private var bmp: Bitmap? = null
    private var imgv: ImageView? = null
    var mTbr: SeekBar? = null
    /**
     * Last brightness level on the 0–255 seek-bar scale. The listener never lets it fall below 20.
     */
    private var brightness:Int = 0
    private var cResolver: ContentResolver? = null
    private var window: Window? = null
    /**
     * Replaced by a new timer on each resume, and cancelled in onPause and onStop.
     */
    var scanTimer: CountDownTimer? = null
    private var scanStatusDialog: ConfirmationDialogFragment? = null
    private var verificationErrorDialog: ConfirmationDialogFragment? = null
    /** The scanning-failure dialog QrScanTimer opens (kept to reuse it). */
    var dialogFragment: ConfirmationDialogFragment? = null
    /**
     * 60000 ms in steps of 1000 ms gives about sixty ticks before the timeout.
     */
    val scanTimeoutMillis = 60000L
    val scanIntervalMillis = 1000L

    val mChange: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            brightness = progress
            // Progress of 20 or below is clamped, so dragging the bar fully left still leaves
            // level 20. For example, progress 5 becomes 20.
            if (progress <= 20) {
                brightness = 20;
            }

            Settings.System.getInt(
                cResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                brightness
            )
            val layoutpars = window?.attributes
            // Window brightness is a 0.0–1.0 fraction, so the level is divided by 255.0. Level 255
            // gives 1.0, 128 gives about 0.50 and the floor of 20 gives about 0.078. Only this
            // window changes, not the system setting.
            layoutpars?.screenBrightness = (brightness / 255.0).toFloat()
            // Assigning the attributes back is what makes the window apply the new brightness.
            // Editing the returned object alone has no effect.
            window?.attributes = layoutpars
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }
    
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // bmp stays null when no bitmap was passed, and onResume then shows an empty image
            // view.
            bmp = getParcelable("qr_code_bitmap_key")
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_unicorn_qrcode, container, false)
        val diyViewModel = AppSettings.getInstance()
        // Resets the shared AppSettings instance whose bleStatus and deviceId the BLE callbacks
        // and navigation later read.
        diyViewModel.reset()
        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(getString(R.string.setup))
        val setupCallbacks = SetupCallbacks()
        setupCallbacks.listener = this

        imgv = rootView.findViewById(R.id.qrcode_icon)

        mTbr = rootView.findViewById(R.id.brightness_seekbar)
        mTbr?.setOnSeekBarChangeListener(mChange)

        // Both !! calls throw if the view is created while the fragment has no activity.
        cResolver = activity!!.contentResolver
        window = activity!!.window
        // The range matches the 0–255 SCREEN_BRIGHTNESS scale, and each key press moves the bar by
        // 1.
        mTbr?.max = 255
        mTbr?.keyProgressIncrement = 1
        try {
            // Setting progress from the current system level fires mChange, which applies that
            // level (clamped to 20) to the window. If the setting is missing, the bar keeps its
            // default and only an error is logged.
            brightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS)
            mTbr?.progress = brightness
        } catch (e: Settings.SettingNotFoundException) {
            Logger2.error(TAG, "Exception ${e.message}")
        }
        return rootView
    }

    final override fun onStart() {
        super.onStart()
        // Registers this fragment as the BLE listener each time it starts; the !! throws if
        // BleNetworkLogic has no instance.
        BleNetworkLogic.getInstance()!!.setBleListener(this)
    }

    final override fun onResume() {
        super.onResume()

        imgv?.setImageBitmap(bmp)
        dismissProgressDialog()
        Logger2.debug(TAG, "QR code scanning timer started")

        // A new timer starts on every resume, so returning to the screen restarts the full
        // 60-second window.
        scanTimer = QrScanTimer(this, scanTimeoutMillis, scanIntervalMillis).start()
    }

    final override fun onPause() {
        super.onPause()
        // The cast throws if the host is not a DIYBaseActivity. Pausing restores the next button's
        // label to "next".
        val diyActivity = activity as DIYBaseActivity
        diyActivity.nextButton.text = diyActivity.getString(R.string.next)
        scanTimer?.cancel()
    }

    final override fun getStepIndex(): Int {
        return 8
    }

    final override fun onServiceDiscovered(uuid: UUID?, mode: BleOperationMode?) {
    }

    final override fun onConnectionStateChanged(
        mode: BleOperationMode?,
        state: BleConnectionState?,
    ) {
        // Only a disconnect is logged, and every other state is ignored. A missing device id is
        // sent as an empty string.
        if (BleConnectionState.DisConnected == state) {
            var diyViewModel = AppSettings.getInstance()
            KibanaLogManager.HANDLER.logEventWithDefaults(
                "BT_COMMUNICATION_QR_CODE",
                diyViewModel.deviceId ?: "",
                "FAILED_CONNECTION"
            )
        }
    }

    final override fun onStatusChanged(errorCode: BleErrorCode?) {
        when (errorCode) {
            BleErrorCode.QRAuthenticationFailedErrorCode, BleErrorCode.QRScanningErrorCode -> {
                FileLogger.log("UnicornDoorbell - Authentication Failed")
                var diyViewModel = AppSettings.getInstance()
                KibanaLogManager.HANDLER.logEventWithDefaults(
                    "BT_COMMUNICATION_QR_CODE",
                    diyViewModel.deviceId ?: "",
                    "FAILED_VERIFICATION"
                )
                // The first check guarantees a dialog exists, so the !! on isShowing runs only on
                // a non-null result. A visible scan status dialog is dismissed before the error
                // dialog appears.
                if (scanStatusDialog?.getDialog() != null && scanStatusDialog?.getDialog()
                        ?.isShowing()!!
                ) {
                    scanStatusDialog?.dismiss()
                }
                // Created once and then reused, so repeated failures refill and reshow the same
                // dialog instance.
                if (verificationErrorDialog == null) {
                    verificationErrorDialog = ConfirmationDialogFragment()
                }
                verificationErrorDialog?.setContent(
                    getString(R.string.verification_failure),
                    getString(R.string.msg_camera_failed_to),
                    null,
                    getString(R.string.close),
                    VerificationErrorDialogListener(this)
                )
                // Not cancelable, so the dialog closes only through the close button handled by
                // VerificationErrorDialogListener.
                verificationErrorDialog?.isCancelable = false
                verificationErrorDialog?.show(
                    requireActivity().supportFragmentManager,
                    "UnicornVerificationErrorDialog"
                )
            }
            else -> Logger2.debug(TAG, "onBleError - Unhandled error code $errorCode")
        }
    }

    final override fun onDevicesListed(devices: ArrayList<RawWiFiNetwork>?) {
    }

    final override fun onPowerChanged(enabled: Boolean) {
    }

    final override fun onScanStarted() {
    }

    final override fun onBleDevicesFound(devices: List<BleDevice?>?) {
    }

    final override fun onCharacteristicChanged(characteristic: Int, uuid: UUID, value: ByteArray) {
        // Only characteristic 13 is acted on, and its value bytes are never read. Every other
        // characteristic is ignored.
        if (characteristic == 13) {
            KibanaLogManager.HANDLER.logSuccessWithDefaults(
                "BT_COMMUNICATION_QR_CODE",
                AppSettings.getInstance().deviceId ?: ""
            )
            // Posts message 2 instead of navigating directly, so the next step runs on the
            // handler's looper.
            handler.sendEmptyMessage(2)
        }
    }

    final override fun isDeviceNotReady(): Boolean {
        // The device counts as not ready whenever bleStatus is anything other than 4.
        return AppSettings.getInstance().bleStatus != 4
    }

    override fun navigateToNextScreen() {
        // A bleStatus of 5 skips WiFi setup and opens the connectivity screen. Any other value
        // shows UnicornWifiSetupFragment, which requires a DIYBaseActivity host.
        if (AppSettings.getInstance().bleStatus == 5) {
            navigateTo("CONNECTIVITY_SCREEN")
        } else {
            (activity as DIYBaseActivity).showFragment(UnicornWifiSetupFragment())
        }
    }

    /** Shows a failure message to the user (the scan timer's timeout). */
    fun showError(message: String) {
        showMessage(message)
    }

    /** A successful scan (MessageHandler, message 2) moves on like the next step does. */
    fun proceedAfterScan() {
        navigateToNextScreen()
    }

    final override fun onNextClicked() {
        // While bleStatus is 4 the next button does nothing. Otherwise it opens the QR code
        // instructions.
        if (AppSettings.getInstance().bleStatus == 4) {
            return
        }
        navigateTo("QR_CODE_INSTRUCTION")
    }

    final override fun onBackClicked() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment, and
     * messages go to MessageHandler.
     */
    private val handler =
            Handler(MessageHandler(this, 0))

    final override fun onStop() {
        super.onStop()
        Logger2.debug(TAG, "QR code scanning timer stopped")
        // The timer is cancelled here as well as in onPause. Cancelling it a second time has no
        // further effect.
        scanTimer?.cancel()
    }
}
