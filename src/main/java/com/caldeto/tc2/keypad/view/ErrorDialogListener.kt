/*
 * Closes the keypad fragment's host activity whether the error dialog is confirmed or cancelled,
 * and dismisses the dialog first on confirm.
 */
package com.caldeto.tc2.keypad.view

import logging.Logger
import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class ErrorDialogListener(private val fragment: SecurityKeyPadFragment) :
    ConfirmationDialogFragment.OkCancelListener {

    override fun describeContents(): Int {
        return 0
    }

    override fun onCancelled(dialog: DialogInterface) {
        fragment.activity?.finish()
    }

    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.activity?.finish()
    }

    /**
     * Writes no fields into dest and only logs the call under the fragment's log tag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger.log(fragment.logTag, "writeToParcel")
    }

}
