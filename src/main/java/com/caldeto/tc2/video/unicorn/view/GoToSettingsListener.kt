/*
 * Handles the two buttons of a confirmation dialog for the live-stream fragment. Confirming
 * dismisses the dialog and opens the app's system settings page. Cancelling dismisses it and
 * re-enables the fragment's push-to-talk button.
 */
package com.caldeto.tc2.video.unicorn.view

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class GoToSettingsListener(
    private val fragment: UnicornWatchLiveStreamFragment
) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        // If the fragment has no host context, only the dismiss happens.
        fragment.hostContext?.let { UIUtils.openAppSettings(it) }
    }

    override fun onCancelled(dialog: DialogInterface) {
        dialog.dismiss()
        if (fragment.pushToTalkButton != null) {
            fragment.pushToTalkButton!!.isEnabled = true
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a fragment reference is held, and it is not written to the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // no additional data to be saved
    }
}
