/*
 * Handles the security warning dialog for the instruction page. OK calls startMigration on the
 * stored fragment. Cancel does nothing, and writeToParcel writes no data.
 */
package com.caldeto.tc2.video.camera.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class InstructionSecurityWarningListener(val fragment : PelvovikGen5MigrationInstructionFragment) :
    ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(di: DialogInterface) {
        fragment.startMigration()
    }

    override fun onCancelled(di: DialogInterface) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
