package app.unicorn.settings

import settings.AppSettings

// The Wi-Fi network step of the settings' network change (setup modes 1022 Ethernet, 1023 Wi-Fi).
class UnicornNetworkSetupRouter : app.unicorn.setup.UnicornWifiSetupFragment() {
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
