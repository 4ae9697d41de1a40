/*
 * Help screen variant whose primary action and back both lead to SETUP_SUCCESS_CAMERA_PREVIEW.
 */
package app.unicorn.setup

class IndoorNeedHelpFragment : IndoorLightHelpFragment() {
    override fun onHelpOptionSelected(selectedOption: CharSequence) {
        // Arguments are prepared first and NEXT_SCREEN_ID is added after, so the base handler runs
        // with nextScreenId already in place.
        prepareNavigationArgs()
        navigationArgs.putString(
            "NEXT_SCREEN_ID",
            nextScreenId
        )
        super.onHelpOptionSelected(selectedOption)
    }

    override fun onPrimaryAction() {
        navigateTo("SETUP_SUCCESS_CAMERA_PREVIEW")
    }

    override fun handleBack() {
        navigateTo("SETUP_SUCCESS_CAMERA_PREVIEW")
    }
}
