/*
 * Help screen where both actions reopen PREVIEW_HELP. A chosen help option, matched by its text,
 * picks a post-enrolment screen.
 */
package app.unicorn.setup

import com.northstar.connect.R

class PreviewHelpStep: OutdoorLightHelpFragment() {

    override fun onPrimaryAction() {
        navigateToScreen("PREVIEW_HELP")
    }

    override fun onSecondaryAction() {
        navigateToScreen("PREVIEW_HELP")
    }

    override fun onHelpOptionSelected(title: CharSequence?) {
        // Any unmatched title, including null, leads to VX3_POST_ENROL_INITIATE_BLE.
        val nextScreen = when(title) {
            resources.getString(R.string.msg_need_to_access) -> "VX3_POST_ENROL_REMOVE_FROM_WALL"
            resources.getString(R.string.msg_need_factory_reset) -> "VX3_POST_ENROL_FACTORY_RESET"
            else -> "VX3_POST_ENROL_INITIATE_BLE"
        }

        navigateToScreen(nextScreen)
    }

}
