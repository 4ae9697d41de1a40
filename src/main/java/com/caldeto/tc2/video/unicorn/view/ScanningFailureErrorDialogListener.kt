/*
 * Handles the buttons of the confirmation dialog shown after QR code scanning fails. Confirming
 * restarts scanning by starting a new QrScanTimer on the fragment, using its timeout and interval.
 * Cancelling only dismisses the dialog.
 */
package com.caldeto.tc2.video.unicorn.view

import android.content.DialogInterface
import android.os.Parcel
import logging.Logger2
import app.unicorn.settings.QrScanTimer
import app.unicorn.settings.UnicornQrCodeFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class ScanningFailureErrorDialogListener(
    private val fragment: UnicornQrCodeFragment
) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialog: DialogInterface) {
        fragment.apply {
            Logger2.log(TAG, "QR code scanning timer started")
            val scanTime = scanTimeoutMillis
            val scanProgressInterval = scanIntervalMillis
            // The started timer is stored in the fragment's scanTimer field, replacing any earlier
            // timer reference, and the dialog is dismissed only after it starts.
            scanTimer = QrScanTimer(this, scanTime, scanProgressInterval).start()
            dialog.dismiss()
        }
    }

    override fun onCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }
}
