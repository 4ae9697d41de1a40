/*
 * Handles the two buttons of the dialog shown when camera settings could not be fetched, acting on
 * the fragment passed in. Cancel clears needsFetch and reruns the fragment's fetch. Confirm asks
 * CamerasManager for the camera's configuration, or finishes the settings activity when the
 * fragment has no camera.
 */
package com.caldeto.tc2.video.unicorn.view

import android.content.DialogInterface
import android.os.Parcel
import app.camera2.CamerasManager
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import logging.Logger

class UnicornSummaryFragmentDisplayFailedToFetchCameraSettingsDialogListener
    (val fragment: UnicornSummaryFragment) :
        ConfirmationDialogFragment.OkCancelListener {

    override fun onCancelled(dialogInterface: DialogInterface) {
        fragment.needsFetch = false
        fragment.fetchCameraSettings()
    }

    override fun onConfirmed(dialogInterface: DialogInterface) {
        fragment.apply {
            if (fragment.unicornCamera == null) {
                Logger.error("UnicornSummaryFragment",
                        "unicornCamera is null, can't fetch configuration")
                (fragment.activity as? UnicornSettingsActivity)?.finish()
            } else {
                CamerasManager.fetchUnicornConfiguration(
                        fragment.unicornCamera?.getDeviceId() ?: 0L
                )
            }
        }
    }

    // Parcel writing only logs, and no state is written.
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger.verbose("UnicornSummaryFragment", "writeToParcel")
    }
}
