/*
 * Handles a confirmation dialog for the forced login page. OK finishes the activity that hosts the
 * given fragment, or does nothing if the fragment is detached and has no activity. Cancel does
 * nothing, and the Parcelable methods write no data.
 */
package com.caldeto.tc2.video.camera.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class ForceLoginFailedListener(val fragment : ForcePelvovikGen5MigrationLoginFragment) :
    ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(di: DialogInterface) {
        this.fragment.activity?.finish()
    }

    override fun onCancelled(di: DialogInterface) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
