/*
 * Defines an enrollment step with fixed resources that uses its own layout and disables back
 * navigation. When hosted by a CameraEnrollmentActivity, it also sets the toolbar title to the
 * setup string.
 */
package app.unicorn.setup

import android.view.View
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.northstar.connect.R

class CloudConnectionErrorScreen : BaseEnrollmentStep(
    image = R.drawable.ic_vx5_factory_press,
    title = R.string.reboot_device,
    message = R.string.msg_insert_the_release_tool,
    primaryButtonText = R.string.close,
    secondaryButtonText = R.string.empty,
    15
) {
    /**
     * Navigates to this screen's own route, the one OutdoorRegistrationStatusHandler uses for
     * DataSyncFailure.
     */
    override fun onPrimaryButtonClick() {
        navigateToScreen("CLOUD_CONNECTION_ERROR")
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        // Casting only after the type check leaves the title unchanged under any other host
        // activity instead of throwing.
        if (activity is CameraEnrollmentActivity) {
            (activity as CameraEnrollmentActivity).setToolbarTitle(resources.getString(R.string.setup))
        }
    }
    override val isBackEnabled: Boolean get() = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_object_detection_screen
    }
}
