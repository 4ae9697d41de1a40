package com.caldeto.tc2.video.unicorn.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

/**
 * Dialog listener that must be Parcelable. Nothing is written, so a restored dialog gets no state
 * from this listener.
 */
class WrongPasswordOkCancelListener : ConfirmationDialogFragment.OkCancelListener {
    /**
     * Handles ok clicks from the user.
     *
     * @param dialog
     */
    override fun onOk(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Handles when a user hits cancel to a dialog.
     *
     * @param dialog
     */
    override fun onCancel(dialog: DialogInterface) {
        // NO OPT
    }

    /**
     * {@inheritDoc}
     */
    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    /**
     * {@inheritDoc}
     *
     * @param dest
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No opt.
    }
}
