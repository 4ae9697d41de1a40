package app.unicorn.settings

import settings.AppSettings

class UnicornNetworkSetupRouter : CustomInfo2() {
    override fun onBackButtonClicked() {
        // Setup modes other than 1022 and 1023 fall back to the default back handling.
        when (AppSettings.getInstance().setupMode) {
            1022 -> {
                navigateToScreen("ETHERNET_SETUP_SCREEN")
            }
            1023 -> {
                navigateToScreen("CONNECTIVITY_SCREEN")
            }
            else -> super.onBackButtonClicked()
        }
    }
}
