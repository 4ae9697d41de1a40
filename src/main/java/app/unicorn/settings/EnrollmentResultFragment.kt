/*
 * Reuses the camera preview screen as the enrollment result screen. It swaps in the connected,
 * description and help texts, ignores back presses, and sends the secondary and optimise actions
 * to fixed screens.
 */
package app.unicorn.settings

import android.view.View
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.northstar.connect.R

class EnrollmentResultFragment: Vx3EnrollmentCameraPreviewFragment() {

    override fun bindViews(view: View) {
        super.bindViews(view)
        // Each view is optional, so a missing one is left as it is.
        titleView?.text= getString(R.string.camera_connected)
        networkDescriptionView?.text= getString(R.string.msg_here_is_what_your_camera)
        learnAboutView?.text= getString(R.string.need_help)
    }

    // Back navigation does nothing on this screen
    override fun onBackButtonClicked() {
    }

    override fun onSecondaryActionClicked() {
        // Anything other than true leads to FIRST_TIME_INSTALLING, including a host that is not a
        // CameraEnrollmentActivity.
        navigateToScreen(when((activity as? CameraEnrollmentActivity)?.isFromFlutter) {
            true -> "SETUP_SUCCESS_CAMERA_PREVIEW"
            else -> "FIRST_TIME_INSTALLING"
        })
    }

    override fun openOptimiseScreen() {
        navigateToScreen("VX3_POST_ENROL_TROUBLE_SHOOT")
    }

}
