package app.unicorn.setup

import com.northstar.connect.R

/**
 * Step that explains how to factory reset the outdoor camera with the release tool.
 * Both actions return to the troubleshooting screen.
 */
class FactoryResetStep : BaseEnrollmentStep(
    title = R.string.factory_reset,
    description = R.string.msg_insert_the_release_reset,
    primaryText = R.string.close,
    secondaryText = R.string.empty,
    image = R.drawable.ic_factory_reset_outdoor,
    stepId = 13
) {

    override fun onPrimaryAction() {
        navigateToScreen("VX3_POST_ENROL_TROUBLE_SHOOT")
    }

    /**
     * Mirrors the primary action, so the empty-labelled secondary path also returns to
     * troubleshooting.
     */
    override fun onSecondaryAction() {
        navigateToScreen("VX3_POST_ENROL_TROUBLE_SHOOT")
    }
}
