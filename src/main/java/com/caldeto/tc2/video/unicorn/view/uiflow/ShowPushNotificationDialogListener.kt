/*
 * Handles the answer to the push-notification confirmation dialog for an enrollment setup
 * fragment. Cancelling goes straight on to loading the camera configuration. Confirming shows a
 * cancelable progress dialog and sends a subscription request. The Parcelable methods write
 * nothing, so the listener keeps no restorable state.
 */
package com.caldeto.tc2.video.unicorn.view.uiflow

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R
import auth.RequestDispatcher
import app.unicorn.setup.EnrollmentSetupFragment
import logging.Logger2
import requests.IdRequestModel
import app.api2.SubscriptionManager

/**
 * Implementation class for ConfirmationDialogFragment.OkCancelListener callback
 */
class ShowPushNotificationDialogListener(private val fragment: EnrollmentSetupFragment) : ConfirmationDialogFragment.OkCancelListener {
    override fun onCancelled(dialog: DialogInterface) {
        fragment.loadCameraConfiguration()
    }

    override fun onConfirmed(dialog: DialogInterface) {
        fragment.run {
            val msg = resources?.getString(R.string.enabling_notifications)
            Logger2.debug(baseLogTag, "showProgress with title")
            showProgressDialog(null, msg, false)
            // The safe call sets nothing when the fragment has no progress dialog.
            progressDialog?.isCancelable = true
            // send the request
            val requestModel = IdRequestModel(2)
            // The fragment itself is the request callback, so the result goes to it rather than to
            // this listener.
            SubscriptionManager.INSTANCE.makeRequest(requestModel, RequestDispatcher.getInstance(), this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.debug(fragment.logTag, "Nothing to write to parcel")
    }

}
