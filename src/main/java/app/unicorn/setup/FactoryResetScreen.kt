/*
 * Fills the post-enrollment setup layout with factory-reset artwork and text, and sends both
 * actions back to troubleshooting settings; final keeps subclasses from changing that.
 */
package app.unicorn.setup

import com.northstar.connect.R

open class FactoryResetScreen : PostEnrollmentSetupFragment(
    preferredAnimationId = R.drawable.ic_factory_reset_outdoor,
    titleId = R.string.factory_reset,
    descriptionId = R.string.msg_insert_the_release_reset,
    secondaryLabelId = R.string.close,
    R.string.empty,
    13,
) {
    final override fun onPrimaryClicked() {
        navigateToScreen("SETTINGS_TROUBLESHOOT")
    }

    final override fun onNextClicked() {
        navigateToScreen("SETTINGS_TROUBLESHOOT")
    }
}
