/*
 * A confirmation-dialog listener with no fields, so its parcel form is empty: describeContents
 * returns 0 and writeToParcel writes nothing.
 */
package com.caldeto.tc2.video.unicorn.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class ReInitiateConnectionListener : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialog: DialogInterface) {
        throw NullPointerException()
    }

    override fun onCancelled(dialog: DialogInterface) {
        throw NullPointerException()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // no additional data to be saved
    }
}
