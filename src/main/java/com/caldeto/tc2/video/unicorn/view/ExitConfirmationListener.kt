/*
 * Dialog callbacks for leaving the Flutter screen: confirming dismisses the dialog and finishes
 * the activity, while cancelling only dismisses it. As an OkCancelListener it is Parcelable, but
 * it writes nothing to the parcel.
 */
package com.caldeto.tc2.video.unicorn.view

import logging.Logger2
import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

class ExitConfirmationListener(val fragment: ConfirmationDialogFragment,
                               val activity: BaseFlutterActivity) : ConfirmationDialogFragment.OkCancelListener {
    override fun onConfirmed(dialog: DialogInterface) {
        fragment.dismissDialog(false, false)

        // Null when the activity has no intent, and -1 when the "requestCode" extra is missing.
        val intentKeyRequestCode =
            activity.intent?.getIntExtra("requestCode", -1)
        // Set the activity result to 778 along with the request code.
        activity.setResult(778,
            AppUtils.createRequestCodeIntent(intentKeyRequestCode))
        activity.finish()
    }

    override fun onCancelled(dialog: DialogInterface) {
        fragment.dismissDialog(false, false)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.info(activity.tag, "Nothing to write to parcel")
    }
}
