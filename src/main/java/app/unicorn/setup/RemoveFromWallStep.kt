package app.unicorn.setup

import com.northstar.connect.R

/**
 * Step that explains how to remove the outdoor camera from the wall.
 * Both actions return to the troubleshooting screen.
 */
class RemoveFromWallStep : BaseEnrollmentStep(
    title = R.string.msg_remove_from_wall,
    description = R.string.msg_insert_the_release,
    primaryText = R.string.close,
    secondaryText = R.string.empty,
    image = R.drawable.ic_remove_wall_plate,
    stepId = 12
) {

    override fun onPrimaryAction() {
        navigateToScreen("VX3_POST_ENROL_TROUBLE_SHOOT")
    }

    /**
     * Kept the same as the primary action, so the step also leads back to troubleshooting through
     * the secondary path, whose label is empty.
     */
    override fun onSecondaryAction() {
        navigateToScreen("VX3_POST_ENROL_TROUBLE_SHOOT")
    }
}
