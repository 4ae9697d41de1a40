/*
 * Confirmation handler that deletes only the clip at the captured position. It replaces the
 * fragment's selection with that clip before calling deleteSelectedClips.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.content.DialogInterface
import android.os.Parcel
import logging.Logger2
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class DeleteClipConfirmListener(val fragment: UnicornVideoClipsFragment, val position: Int) : ConfirmationDialogFragment.OkCancelListener {
    override fun describeContents(): Int = 0

    override fun onCancelled(dialog: DialogInterface?) {}

    override fun onConfirmed(dialog: DialogInterface?) {
        Logger2.debug(fragment.TAG, "onOkButtonClick clicked")
        // The position must still index clipList when confirmed, or the lookup throws.
        val clip = fragment.clipList[position]
        // Clearing first keeps earlier selections out of the delete; isMuted is set as the
        // selected flag.
        fragment.clearSelection()
        clip.isMuted = true
        fragment.selectedClips[clip.mediaId] = UnicornVideoClipsFragment.ClipsSelection(position, clip)
        fragment.deleteSelectedClips()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
