/*
 * Supplies BaseEnrollmentStep with fixed image, title, message and button resources, and sends the
 * primary button, secondary button and skip action to three different routes through
 * navigateToScreen.
 */
package app.unicorn.setup

import com.northstar.connect.R

class SoundStreamingScreen : BaseEnrollmentStep(
    image = R.drawable.ic_personalize_sound,
    title = R.string.sound_stream_recording,
    message = R.string.msg_default_camera_microphone_off,
    primaryButtonText = R.string.sound_streaming,
    secondaryButtonText = R.string.btn_skip_sound_streaming,
    17
) {
    override fun onPrimaryButtonClick() {
        navigateToScreen("MOTION_ZONE")
    }

    override fun onSecondaryButtonClick() {
        navigateToScreen(" MICRO_PHONE_SETTINGS")
    }

    override fun onSkipClicked() {
        navigateToScreen("PRIVACY_MODE")
    }

}
