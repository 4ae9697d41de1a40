/*
 * Reacts to the siren confirmation dialog. Cancel only dismisses the dialog. Confirm swaps the
 * siren view's background to the siren animation, starts it, and marks the siren active on the
 * fragment only if the animation is running. It then posts a WatchStreamRunnable to the main
 * thread 30 seconds later and asks the fragment to request the siren change.
 */
package com.caldeto.tc2.video.unicorn.view

import logging.Logger2
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.widget.ImageView
import app.unicorn.settings.WatchStreamRunnable
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R

class SirenDialogListener(
    private val fragment: UnicornWatchLiveStreamFragment,
    private val sirenView: ImageView?
) : ConfirmationDialogFragment.OkCancelListener {

    override fun onCancelled(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    override fun onConfirmed(dialog: DialogInterface?) {
        val logTag = fragment.logTag
        Logger2.log(logTag, "onOkButtonClick clicked")
        if (sirenView != null)
            sirenView.setBackgroundResource(R.drawable.ic_siren_animation)
        // The safe cast gives null when the background is not an AnimationDrawable, and a null
        // sirenView gives null too; either way the animation and active flag are skipped.
        fragment.sirenAnimation =
            if (sirenView != null) sirenView.background as? AnimationDrawable else null
        if (fragment.sirenAnimation != null) {
            fragment.sirenAnimation!!.start()
        }
        if (fragment.sirenAnimation != null && fragment.sirenAnimation!!.isRunning)
            fragment.setSirenActive(true)
        // The 30000 ms delay is scheduled and requestSirenChange is called even when no animation
        // started.
        Handler(Looper.getMainLooper()).postDelayed(
            WatchStreamRunnable(fragment, 1),
            30000L
        )
        fragment.requestSirenChange()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // no additional data to be saved
    }
}
