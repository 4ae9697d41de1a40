/*
 * Fills the post-enrollment setup layout with wall-plate removal artwork and text, and sends both
 * actions back to troubleshooting settings; final keeps subclasses from changing that.
 */
package app.unicorn.setup

import com.northstar.connect.R

open class RemoveWallPlateScreen : PostEnrollmentSetupFragment(
    preferredAnimationId = R.drawable.ic_remove_wall_plate,
    titleId = R.string.msg_remove_from_wall,
    descriptionId = R.string.msg_insert_the_release,
    secondaryLabelId = R.string.close,
    R.string.empty,
    12,
) {
    final override fun onPrimaryClicked() {
        navigateToScreen("SETTINGS_TROUBLESHOOT")
    }

    final override fun onNextClicked() {
        navigateToScreen("SETTINGS_TROUBLESHOOT")
    }
}
