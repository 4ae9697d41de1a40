/*
 * Finishes the hosting activity when the user confirms discarding the scene, and only dismisses
 * the dialog when they cancel.
 */
package com.caldeto.tc2.scenes.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

// Closes the screen once discarding the scene is confirmed
class DiscardSceneConfirmationListener(private val fragment: SceneSummaryFragment) :
    ConfirmationDialogFragment.OkCancelListener {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun onCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onConfirmed(dialog: DialogInterface) {
        // A fragment no longer attached has a null activity, so nothing happens then.
        fragment.activity?.finish()
    }
}
