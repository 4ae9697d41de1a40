/*
 * Confirm dismisses the dialog, advances the queue, and clears the activity's resetPasswordDialog
 * so showWarning can build it again. It then opens ChangePasswordActivity with key 1111. Cancel
 * only logs.
 */
package com.caldeto.tc2.core.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import com.caldeto.tc2.core.changepassword.ChangePasswordActivity
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import logging.Logger2

/**
 * Closes the reset password dialog and opens the change password screen.
 */
internal class ResetPasswordDialogListener(val activity: DashboardActivity) :
    ConfirmationDialogFragment.OkCancelListener {
    override fun describeContents(): Int {
        return 0
    }

    override fun onCancelled(dialog: DialogInterface) {
        Logger2.i(activity.tag, "onCancelButtonClick")
    }

    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        DialogQueueManager.getInstance().dequeueNextDialog()
        activity.resetPasswordDialog = null
        val intent = Intent(activity, ChangePasswordActivity::class.java)
        intent.putExtra("generic_activity_key", 1111)
        // With SINGLE_TOP and CLEAR_TOP, an existing ChangePasswordActivity in the task is brought
        // to the top and the activities above it finish, instead of a new one being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.i(activity.tag, "writeToParcel")
    }
}
