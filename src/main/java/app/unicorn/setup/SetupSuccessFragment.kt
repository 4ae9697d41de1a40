package app.unicorn.setup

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
}
