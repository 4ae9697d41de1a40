/*
 * Confirmation handler that deletes the fragment's current selection.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.content.DialogInterface
import android.os.Parcel
import logging.Logger2
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class DeleteConfirmListener(val fragment: UnicornVideoClipsFragment) : ConfirmationDialogFragment.OkCancelListener {
    override fun describeContents(): Int = 0

    override fun onCancelled(dialog: DialogInterface?) {}

    override fun onConfirmed(dialog: DialogInterface?) {
        Logger2.debug(fragment.TAG, "onOkButtonClick clicked")
        // Deletes whatever selectedClips holds at confirm time. Unlike DeleteClipConfirmListener,
        // it does not reset the selection first.
        fragment.deleteSelectedClips()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
