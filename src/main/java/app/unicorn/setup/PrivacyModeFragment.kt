/*
 * Fills the base post-enrollment screen with privacy-mode artwork, texts and 18-size details. Each
 * of its three click hooks is mapped to one fixed screen id: primary to sound streaming recording,
 * next to privacy mode settings, and skip to camera light.
 */
package app.unicorn.setup

import com.northstar.connect.R

/* Post-enrollment screen which offers to explore privacy mode or to skip it. */
class PrivacyModeFragment : PostEnrollmentSetupFragment(
    screenDrawable = R.drawable.ic_indoor_privacy_mode,
    title = R.string.privacy_mode,
    details = R.string.msg_object_motion_detection_audio,
    primaryBtnText = R.string.btn_explore_privacy_mode,
    secondaryBtnText = R.string.skip_privacy_mode,
    detailsTextSize = 18
) {
    override fun onPrimaryClicked() {
        navigateToScreen("SOUND_STREAMING_RECORDING")
    }

    override fun onNextClicked() {
        navigateToScreen("PRIVACY_MODE_SETTINGS")
    }

    override fun onSkipClicked() {
        navigateToScreen("CAMERA_LIGHT")
    }
}
