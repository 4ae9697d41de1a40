package com.caldeto.tc2.video.unicorn.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import app.alarm.client.video.unicorn.setup.WifiSetupFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornDIYActivity
import com.northstar.connect.R

/**
 * Keeps the setup fragment so its host activity can be reached when OK is pressed. The fragment
 * itself is never written to the parcel.
 */
class UnsecuredWifiOkCancelListener(val mSetupFragment: WifiSetupFragment) : ConfirmationDialogFragment.OkCancelListener {
    /**
     * Handles ok clicks from the user.
     *
     * @param dialog The dialog.
     */
    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        val activity: Activity? = mSetupFragment.activity
        // The activity is null once the fragment is detached, and then OK only dismisses the
        // dialog.
        if (activity != null) {
            // Throws ClassCastException if the fragment is hosted by any other activity.
            val mUnicornActivity: CameraEnrollmentActivity = activity as CameraEnrollmentActivity
            // The current step and the flow logic are both set to step 5 before the setup activity
            // is launched.
            mUnicornActivity.mCurrentFlowStep = 5
            mUnicornActivity.mCurrentDiyFlowLogic.addFlowStep(5)
            mUnicornActivity.apply { mCurrentFlowStyle = R.style.TCButton_pillButton_black }
            val mUnicornDIYActivity = Intent(activity, UnicornDIYActivity::class.java)
            activity.startActivity(mUnicornDIYActivity)
        }
    }

    /**
     * Nothing is written to the parcel.
     *
     * @param dest The destination to write to.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val TAG: String = WifiSetupFragment.Companion.TAG
    }

    /**
     * {@inheritDoc}
     *
     * @return
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Handles when a user hits cancel to a dialog.
     *
     * @param dialog
     */
    override fun onCancelled(dialog: DialogInterface) {
        // Cancel only dismisses and changes no flow state.
        dialog.dismiss()
    }
}
