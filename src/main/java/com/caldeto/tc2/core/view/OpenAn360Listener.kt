/*
 * Confirm runs the app logout, then reads the FTUI token and URL extras from the activity's intent
 * and, when both exist, opens a view intent on a URL built from ServerEnvironment.baseUrl. Cancel
 * only dismisses. DashboardActivity.IntentHandler also calls onConfirmed directly with a stub
 * dialog.
 */
package com.caldeto.tc2.core.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import config.ServerEnvironment
import logging.Logger2

/**
 * Logs out and opens AN360 with the FTUI token and URL of the launching intent.
 */
internal class OpenAn360Listener(val activity: DashboardActivity) :
    ConfirmationDialogFragment.OkCancelListener {
    override fun describeContents(): Int {
        return 0
    }

    override fun onCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        UIUtils.appLogout(
            activity.applicationContext,
            false, false
        )
        if (activity.intent != null) {
            val guid =
                activity.intent.getStringExtra("com.tc.universal.INTENT_EXTRA_FTUI_TOKEN")
            val ftuiUrl =
                activity.intent.getStringExtra("com.tc.universal.INTENT_EXTRA_FTUI_URL")
            if (guid != null && ftuiUrl != null) {
                val url = StringBuilder()
                // Both values are URI-encoded, so characters such as & or / in the token or target
                // URL stay inside their own guid and url query parameters.
                url.append(ServerEnvironment.baseUrl).append("/openan360app?guid=").append(Uri.encode(guid)).append("&url=")
                val uri = Uri.parse(url.append(Uri.encode(ftuiUrl)).toString())
                val ftuiIntent = Intent(Intent.ACTION_VIEW)
                ftuiIntent.addCategory("android.intent.category.DEFAULT")
                // NEW_TASK with CLEAR_TASK starts the viewer in a fresh task, clearing any task it
                // already has.
                ftuiIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                ftuiIntent.data = uri
                activity.startActivity(ftuiIntent)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Logger2.i(activity.tag, "writeToParcel")
    }
}
