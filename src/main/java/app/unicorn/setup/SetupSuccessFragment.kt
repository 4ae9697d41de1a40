package app.unicorn.setup

import android.app.Activity
import com.northstar.connect.R

class SetupSuccessFragment : BaseEnrollmentStep(
    R.drawable.ic_illustration_unicorn_outdoor,
    R.string.setup_successful,
    R.string.empty,
    R.string.done,
    R.string.add_another_camera,
    4,
    R.string.view_camera_settings
) {
    /**
     * The primary action continues into camera light setup rather than ending.
     */
    override fun onPrimaryActionClicked() {
        navigateToStep("CAMERA_LIGHT")
    }

    /** Next is Done here: it ends the set-up, as PostEnrollmentSetupFragment's success step (type 4) does. */
    override fun onNextClicked() {
        activity?.setResult(Activity.RESULT_OK, activity?.intent?.putExtra("enrollement_sucess", true))
        activity?.finish()
    }
}
