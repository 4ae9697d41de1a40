/*
 * Holds the dashboard activity only for its log tag. Both buttons advance DialogQueueManager to
 * the next dialog, and confirm also dismisses. The Parcelable members report 0 and only log, so
 * nothing is written to a parcel.
 */
package com.caldeto.tc2.core.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import logging.Logger2

/**
 * Closes the master user code change dialog and moves on to the next queued dialog.
 */
internal class MasterUserCodeDialogListener(val activity: DashboardActivity) :
    ConfirmationDialogFragment.OkCancelListener {
    override fun describeContents(): Int {
        return 0
    }

    override fun onCancelled(dialog: DialogInterface) {
        Logger2.i(activity.tag, "onCancelButtonClick")
        DialogQueueManager.getInstance().dequeueNextDialog()
    }

    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        DialogQueueManager.getInstance().dequeueNextDialog()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.i(activity.tag, "writeToParcel")
    }
}
