package app.unicorn.setup

import android.view.View
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.northstar.connect.R

/**
 * File: RebootDeviceStep.kt
 *
 * Description: This file includes the step asking the user to reboot the device with the release tool.
 */
class RebootDeviceStep : BaseEnrollmentStep(
    iconResId = R.drawable.ic_factory_reset_outdoor,
    titleResId = R.string.reboot_device,
    messageResId = R.string.msg_insert_the_release_tool,
    primaryButtonResId = R.string.close,
    secondaryButtonResId = R.string.empty,
    15
) {

    override fun getStepType(): Int {
        return 8
    }

    /**
     * Close ends the whole flow with the cloud connection error.
     */
    override fun onPrimaryClicked() {
        endFlow("CLOUD_CONNECTION_ERROR")
    }

    /**
     * Back navigation is blocked on this step.
     */
    override val isBackEnabled: Boolean get() {
        return false
    }

    override fun bindViews(view: View) {
        // The toolbar title is set only when the host is a CameraEnrollmentActivity; otherwise it
        // is left unchanged.
        super.bindViews(view)
        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(resources.getString(R.string.setup))
    }
}
