/*
 * Dialog callbacks for unsaved detection areas: confirming dismisses the dialog and finishes the
 * activity hosting the fragment, while cancelling only dismisses it.
 */
package com.caldeto.tc2.video.unicorn.view

import logging.Logger2
import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import app.unicorn.settings.UnicornMotionAdjustAreasFragment

class UnsavedChangesListener(
    val fragment: UnicornMotionAdjustAreasFragment
) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().finish()
    }

    override fun onCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written to the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.info(UnicornMotionAdjustAreasFragment.TAG, "Nothing to write to parcel")
    }
}
