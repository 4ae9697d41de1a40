/*
 * Configures a BaseEnrollmentStep with sound-streaming image, texts and a skip-sound-streaming
 * next label, plus a trailing 17 passed as is, and routes primary, secondary and skip to the
 * motion-zone, microphone-settings and night-vision steps.
 */
package app.unicorn.setup

import com.northstar.connect.R

class MicrophoneSetupFragment : BaseEnrollmentStep(
    imageResId = R.drawable.ic_personalize_sound_vx3,
    subtitleResId = R.string.sound_stream_recording,
    descriptionResId = R.string.msg_default_camera_microphone_off,
    titleResId = R.string.sound_streaming,
    nextLabelResId = R.string.btn_skip_sound_streaming,
    17
) {
    override fun onPrimaryActionClicked() {
        navigateToStep("MOTION_ZONE")
    }

    override fun onSecondaryActionClicked() {
        navigateToStep(" MICRO_PHONE_SETTINGS")
    }

    override fun onSkipClicked() {
        navigateToStep("NIGHT_VISION")
    }
}
