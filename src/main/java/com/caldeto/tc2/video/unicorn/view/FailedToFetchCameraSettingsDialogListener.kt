package com.caldeto.tc2.video.unicorn.view

import android.content.DialogInterface
import android.os.Parcel
import app.camera2.CamerasManager
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

/**
 * The "unable to get the camera settings" dialog of the camera summary: retry asks the server for
 * the camera's configuration again (the summary's observer gets the answer); OK only closes it.
 */
class FailedToFetchCameraSettingsDialogListener(
    private val fragment: UnicornSummaryFragment
) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialog: DialogInterface?) {
        dialog?.dismiss()
        fragment.unicornCamera?.let { camera ->
            CamerasManager.fetchUnicornConfiguration(camera.deviceTcid)
        }
    }

    override fun onCancelled(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    override fun describeContents() = 0

    /** Nothing is parcelled, including the fragment. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
