/*
 * Confirmation listener that ignores both buttons and writes nothing to a Parcel. It suits dialogs
 * needing no response.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class EmptyOkCancelListener : ConfirmationDialogFragment.OkCancelListener {
    override fun describeContents(): Int = 0

    override fun onConfirmed(dialog: DialogInterface) {
    }

    override fun onCancelled(dialog: DialogInterface) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}

}
