/*
 * Handles a confirmation dialog for the instruction page. OK calls the static
 * finishWithEnrollmentSuccess with the stored fragment. Cancel does nothing, and the Parcelable
 * methods write no data.
 */
package com.caldeto.tc2.video.camera.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class InstructionFailedListener(val fragment : PelvovikGen5MigrationInstructionFragment) :
    ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(di: DialogInterface) {
        PelvovikGen5MigrationInstructionFragment.finishWithEnrollmentSuccess(fragment)
    }

    override fun onCancelled(di: DialogInterface) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
