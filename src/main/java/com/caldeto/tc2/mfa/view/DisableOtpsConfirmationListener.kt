/*
 * Answers the dialog shown when OTPs are being switched off: cancelling turns the switch back on,
 * and confirming hides the email list container.
 */
package com.caldeto.tc2.mfa.view

import android.content.DialogInterface
import android.os.Parcel
import android.view.View
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import app.mfa3.SetupMfaFragment

class DisableOtpsConfirmationListener(val fragment: SetupMfaFragment) :
    ConfirmationDialogFragment.OkCancelListener {

    override fun onCancelled(di: DialogInterface?) {
        // The listener is detached while the switch is reset, so the reset does not fire
        // otpToggleListener again, and it is reattached afterwards so later user toggles still
        // reach it.
        fragment.enableOtpsSwitch.setOnCheckedChangeListener(null)
        fragment.enableOtpsSwitch.isChecked = true
        fragment.enableOtpsSwitch.setOnCheckedChangeListener(fragment.otpToggleListener)
        di?.dismiss()
    }

    override fun onConfirmed(di: DialogInterface?) {
        BaseFragment.setViewVisibility(fragment.emailListContainer, View.GONE)
        di?.dismiss()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }


}
