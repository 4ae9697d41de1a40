/*
 * Counts down a QR code scanning window for UnicornQrCodeFragment. On each tick it asks the BLE
 * layer to read the QR verification state characteristic. When time runs out it logs the timeout
 * to the file log and Kibana, then shows an error and a scanning failure dialog. It reads and
 * changes the fragment's own state, including its dialogFragment, so the fragment must still be
 * attached when onFinish fires.
 */
package app.unicorn.settings

import android.os.CountDownTimer
import app.ble2.BleUuids
import app.symeza.BleNetworkLogic
import logging.Logger2
import app.logging.KibanaLogManager
import settings.AppSettings
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.video.unicorn.view.ScanningFailureListener
import com.northstar.connect.R

class QrScanTimer(val fragment: UnicornQrCodeFragment, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        Logger2.log(
            fragment.TAG,
            "QR Code Scanning Timeout..."
        )
        FileLogger.log("UnicornDoorbell - Authentication Failed")
        KibanaLogManager.logEventWithDefaults(
            "BT_COMMUNICATION_QR_CODE",
            entityId = AppSettings.get().accountType ?: "",
            result = "FAILED_TIMEOUT"
        )
        Logger2.log(fragment.TAG, "showScanningFailureErrorDialog")
        fragment.dismissProgressDialog()
        fragment.showError(fragment.resources.getString(R.string.msg_qr_code_scanning_failed))
        val dialog = fragment
        // Reuses a confirmation dialog the fragment already holds; otherwise it creates one and
        // stores it on the fragment for later reuse.
        if (dialog.dialogFragment == null) {
            dialog.dialogFragment = ConfirmationDialogFragment()
        }
        val key =
            dialog.dialogFragment!!
        key.setContent(
            dialog.getString(R.string.scanning_failure),
            dialog.getString(R.string.msg_we_failed_to_scan),
            null,
            dialog.getString(android.R.string.ok),
            ScanningFailureListener(dialog)
        )
        // The dialog is not cancelable, so it can only be closed through OK, which is handled by
        // ScanningFailureListener.
        key.isCancelable = false
        key.show(dialog.requireActivity().supportFragmentManager, "showScanningFailureErrorDialog")
    }

    override fun onTick(time: Long) {
        // When getInstance returns null this tick does nothing, and the countdown still runs on
        // toward onFinish.
        val bleLogic: BleNetworkLogic? = BleNetworkLogic.getInstance()
        if (bleLogic != null) {
            val uuid = BleUuids.UUID_QR_VERIFICATION_STATE
            bleLogic.readCharacteristic(uuid)
        }
    }

}
