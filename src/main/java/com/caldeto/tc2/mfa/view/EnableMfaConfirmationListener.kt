/*
 * Confirming dismisses the dialog and, when finishOnOk is set, finishes the hosting activity,
 * while cancelling does nothing, not even dismissing.
 */
package com.caldeto.tc2.mfa.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import app.mfa3.OtpEntryFragment

class EnableMfaConfirmationListener(val finishOnOk: Boolean, val fragment: OtpEntryFragment)
    : ConfirmationDialogFragment.OkCancelListener {

    override fun onCancelled(di: DialogInterface?) {
    }

    override fun onConfirmed(di: DialogInterface?) {
        di?.dismiss()
        if (finishOnOk) {
            (fragment.activity as MfaActivity).finish()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }
}
