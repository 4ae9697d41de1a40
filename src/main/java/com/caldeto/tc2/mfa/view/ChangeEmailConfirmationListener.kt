/*
 * Handles the OK and Cancel buttons of the dialog that confirms switching to another email on
 * SetupMfaFragment. Confirming clears every selection and marks only the entry at index. It then
 * refreshes the adapter, dismisses the dialog, asks the repository to generate an OTP for that
 * email's id and shows the progress bar. The parcel methods write nothing, so neither fragment nor
 * index survives parceling.
 */
package com.caldeto.tc2.mfa.view

import android.content.DialogInterface
import android.os.Parcel
import android.view.View
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import app.mfa.MfaRepository
import app.mfa3.SetupMfaFragment
import app.otp.GenerateOtpRequest

class ChangeEmailConfirmationListener(
    val fragment: SetupMfaFragment,
    val index: Int
) : ConfirmationDialogFragment.OkCancelListener {

    override fun onCancelled(di: DialogInterface?) {
        di?.dismiss()
    }

    override fun onConfirmed(di: DialogInterface?) {
        // deselect email
        for (email in fragment.emailList) {
            email.selected = false
        }

        // select the clicked object
        fragment.emailList[index].selected = true
        fragment.emailListAdapter?.notifyDataSetChanged()
        di?.dismiss()

        // generate otp
        val request =
            GenerateOtpRequest(fragment.emailList[index].getEmailId())
        MfaRepository.generateOtp(request)

        // show progress
        BaseFragment.setViewVisibility(fragment.progressBar, View.VISIBLE)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }


}
