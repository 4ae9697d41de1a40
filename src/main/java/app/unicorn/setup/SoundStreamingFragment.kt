/*
 * Post-enrollment sound-streaming prompt configured entirely through constructor resource ids; its
 * three actions each end the flow toward a different next step.
 */
package app.unicorn.setup

import com.northstar.connect.R

class SoundStreamingFragment : PostEnrollmentSetupFragment(
    primaryIconResId = R.drawable.ic_personalize_sound_vx1,
    titleResId = R.string.sound_stream_recording,
    subtitleResId = R.string.msg_default_camera_microphone_off,
    primaryLabelResId = R.string.sound_streaming,
    secondaryLabelResId = R.string.btn_skip_sound_streaming,
    17
) {
    override fun onPrimaryAction() {
        endFlow("MOTION_ZONE")
    }

    override fun onSecondaryAction() {
        endFlow(" MICRO_PHONE_SETTINGS")
    }

    /**
     * Skip goes to "NIGHT_VISION", separate from the secondary button's target.
     */
    override fun onSkipClicked() {
        endFlow("NIGHT_VISION")
    }
}
