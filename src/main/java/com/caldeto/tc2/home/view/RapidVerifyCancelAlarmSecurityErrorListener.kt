package com.caldeto.tc2.home.view

import android.content.DialogInterface
import android.os.Parcel
import android.view.View
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

/**
 * Holds the fragment to restore its alarm views; nothing of it is written to the parcel.
 */
class RapidVerifyCancelAlarmSecurityErrorListener(private val fragment: RapidVerifyCancelAlarmView) : ConfirmationDialogFragment.OkCancelListener {


    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled
     * representation.
     *
     * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Shows the cancel text and the countdown again and rebuilds the swipe button before
     * dismissing the dialog.
     */
    override fun onConfirmed(dialog: DialogInterface) {
        fragment.cancelAlarmTextView.visibility = View.VISIBLE
        fragment.countDownTimerTextView.visibility = View.VISIBLE
        // Child views are cleared before createViews runs, so the button ends up holding only the
        // newly created set.
        fragment.confirmAlarmButton.removeAllViews()
        // Swipe is re-enabled and its offset reset to 0 before the rebuild, so the new views start
        // from rest.
        fragment.confirmAlarmButton.swipeEnabled = true
        fragment.confirmAlarmButton.swipeOffset = 0.0f
        fragment.confirmAlarmButton.createViews(fragment.confirmAlarmButton.context)
        dialog.dismiss()
    }

    override fun onCancelled(dialog: DialogInterface) {

    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or [ ][Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
