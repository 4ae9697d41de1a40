/*
 * Shows the installer's first-time add-device choices and a way to leave through a deep link.
 * onCreateView reads the token and URL from the host activity's intent, and the same keys save and
 * restore them. The Camera button opens camera enrollment. The go-back text opens a confirmation
 * dialog; approving it logs out and launches a deep link built from the token and URL. On exit,
 * the time spent on the screen is reported to analytics.
 */
package com.caldeto.tc2.ftui.installer.view

import app.analytics.AppHelper
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import base.BaseFragment2
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R
import config.ServerEnvironment
import features.FeatureFlags
import logging.Logger2

class FtuiAddDeviceFragment : BaseFragment2() {

    private var ftuiToken: String? = null
    private var ftuiUrl: String? = null

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("com.tc.universal.INTENT_EXTRA_FTUI_TOKEN", ftuiToken)
        outState.putString("com.tc.universal.INTENT_EXTRA_FTUI_URL", ftuiUrl)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        val activity = activity

        if (activity is DIYBaseActivity) {
            activity.setToolbarTitle(
                resources.getString(R.string.add_devices)
            )
        }
    }

    /**
     * This runs after onCreateView, so the restored values replace the ones just read from the
     * intent. Both saved entries must be non-null; a token or URL that was null when saved makes
     * the !! throw here.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (null != savedInstanceState) {
            ftuiToken = savedInstanceState.getString("com.tc.universal.INTENT_EXTRA_FTUI_TOKEN")!!
            ftuiUrl = savedInstanceState.getString("com.tc.universal.INTENT_EXTRA_FTUI_URL")!!
        }
    }

    override fun getFlowType(): Int =
        8

    @SuppressLint("StringFormatInvalid")
    override fun showGoBackDialog() {
        val logoutFragment = ConfirmationDialogFragment()
        // The message string takes the app name as its format argument.
        val description = getString(R.string.msg_do_you_want_to_go).let {
            String.format(
                it,
                getString(R.string.app_name)
            )
        }

        val declineButtonLabel = getString(android.R.string.no)
        val approveButtonLabel = getString(android.R.string.yes)
        val btnConfirmListener =
            object : ConfirmationDialogFragment.OkCancelListener {

                override fun describeContents(): Int {
                    return 0
                }

                // Logs out first, then hands a deep link to whatever activity handles ACTION_VIEW
                // for it.
                override fun onConfirmed(dialog: DialogInterface) {
                    dialog.dismiss()
                    UIUtils.appLogout(context!!, false, false)
                    val myIntent =
                        Intent(Intent.ACTION_VIEW)
                    // Uri.encode escapes reserved characters in each value, so a token of a b&c is
                    // sent as a%20b%26c and cannot break the query string.
                    val intentUrl = ServerEnvironment.deepLinkBase + "/openan360app?guid=" + Uri.encode(ftuiToken) +
                        "&url=" + Uri.encode(ftuiUrl)
                    val uri =
                        Uri.parse(intentUrl)
                    myIntent.addCategory(Intent.CATEGORY_DEFAULT)
                    // FLAG_ACTIVITY_NEW_TASK starts the target activity in a new task.
                    myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    myIntent.data = uri
                    activity!!.startActivity(myIntent)
                }

                override fun onCancelled(dialog: DialogInterface) {
                    dialog.dismiss()
                }

                // Only logs; nothing of this listener is written to the parcel.
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    Logger2.info(logTag, "writeToParcel")
                }
            }
        logoutFragment.setContent(
            null,
            description,
            declineButtonLabel,
            approveButtonLabel,
            btnConfirmListener
        )
        // Back presses and outside taps cannot dismiss the dialog, so only its two buttons close
        // it.
        logoutFragment.isCancelable = false

        logoutFragment.show(parentFragmentManager, "go_back_to_an360")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment must be attached here. Either extra is null if the intent lacks it.
        ftuiToken =
            activity!!.intent.getStringExtra("com.tc.universal.INTENT_EXTRA_FTUI_TOKEN")
        ftuiUrl =
            activity!!.intent.getStringExtra("com.tc.universal.INTENT_EXTRA_FTUI_URL")
        val view = inflater.inflate(R.layout.fragment_ftui_select_device, container, false)
        val btnAutomation =
            view.findViewById<Button>(R.id.btn_automation)
        val btnCamera =
            view.findViewById<Button>(R.id.btn_camera)
        val goToAn360 =
            view.findViewById<TCTextView>(R.id.got_to_tc_home)
        // Buttons are only ever made visible here; with the flags off, they keep the visibility
        // set in the layout.
        if (FeatureFlags.isEnabled("Automation")) {
            btnAutomation.visibility = View.VISIBLE
        }
        // The camera button appears if either the video or the doorbell flag is enabled.
        if (FeatureFlags.isEnabled("VideoServiceEnabled") ||
            FeatureFlags.isEnabled("DoorBellSupported")
        ) {
            btnCamera.visibility = View.VISIBLE
        }
        btnAutomation.setOnClickListener {
        }
        btnCamera.setOnClickListener {
            startActivity(Intent(context, com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity::class.java).putExtra("isFromFtuiView", true))
        }
        goToAn360.setOnClickListener {
            showGoBackDialog()
        }
        return view
    }

    /**
     * Reports the seconds since the base fragment's startTime as the Installer FTUI duration.
     */
    override fun onStopOnExit() {
        super.onStopOnExit()
        Logger2.debug(logTag, "onStopOnExit")
        AppHelper.tagEventSingle(
            context,
            "Installer FTUI",
            "Duration",
            AppUtils.secondsSince(startTime)
        )
    }
}
