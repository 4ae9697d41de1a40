package com.caldeto.tc2.video.unicorn.view

import android.content.DialogInterface
import android.os.Parcel
import app.unicorn.settings.UnicornQrCodeFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

/**
 * The QR code scanning-failure dialog (QrScanTimer): OK closes it and goes back to the QR code
 * instructions to scan again; cancel only closes it.
 */
class ScanningFailureListener(
    private val fragment: UnicornQrCodeFragment
) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialog: DialogInterface?) {
        dialog?.dismiss()
        fragment.navigateTo("QR_CODE_INSTRUCTION")
    }

    override fun onCancelled(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    override fun describeContents() = 0

    /** Nothing is parcelled, including the fragment. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
