package app.unicorn.setup

import com.northstar.connect.R

/**
 * Step that explains how to initiate Bluetooth pairing of the outdoor camera with the
 * release tool. Both actions return to the troubleshooting screen.
 */
class InitiatePairingStep : BaseEnrollmentStep(
    title = R.string.initiate_bluetooth_pairing,
    description = R.string.insert_the_release_tool,
    primaryText = R.string.close,
    secondaryText = R.string.empty,
    image = R.drawable.ic_factory_reset_outdoor,
    stepId = 14
) {

    override fun onPrimaryAction() {
        navigateToScreen("VX3_POST_ENROL_TROUBLE_SHOOT")
    }

    /**
     * Same target as the primary action, so the step returns to troubleshooting whichever action
     * fires, despite the empty secondary label.
     */
    override fun onSecondaryAction() {
        navigateToScreen("VX3_POST_ENROL_TROUBLE_SHOOT")
    }
}
