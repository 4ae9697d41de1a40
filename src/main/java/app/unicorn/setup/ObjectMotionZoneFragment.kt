/*
 * Object motion detection setup step built from BaseEnrollmentStep with its icon, texts and the
 * value 3; next is always SOUND_STREAMING_RECORDING.
 */
package app.unicorn.setup

import com.northstar.connect.R

class ObjectMotionZoneFragment :
    BaseEnrollmentStep(
        R.drawable.ic_motion_zone,
        R.string.object_motion_detection,
        R.string.msg_create_specific_area,
        R.string.object_detection,
        R.string.skip_object_detection,
        3
    ) {

    override fun goToNextScreen() {
        navigateTo("SOUND_STREAMING_RECORDING")
    }
}
