/*
 * Dialog listener for video errors: cancelling only dismisses the dialog, while confirming also
 * closes the player screen through the fragment's host. Parceling writes nothing and only logs.
 */
package com.caldeto.tc2.core.videoplayer

import logging.Logger2
import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class VideoErrorDialogListener(fragment: VideoPlayerFragment) : ConfirmationDialogFragment.OkCancelListener {
    private val fragment: VideoPlayerFragment = fragment

    override fun describeContents(): Int {
        return 0
    }

    override fun onCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        // A null host skips closing. A host of any other type than VideoPlayerActivity makes the
        // cast throw.
        fragment.host?.let {
            ((it) as VideoPlayerActivity).closeHandler.close()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.logDebug(VideoPlayerFragment.TAG, "writeToParcel")
    }
}
