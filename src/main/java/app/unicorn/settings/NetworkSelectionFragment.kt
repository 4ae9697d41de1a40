package app.unicorn.settings

import settings.AppSettings

/**
 * Network Selection
 */
public class NetworkSelectionFragment : UnicornQrCodeFragment() {
    /**
     * Navigate to the Ethernet setup or Wi-Fi selection screen depending on the setup mode, else call the super
     */
    override fun navigateToNextScreen() {
        // Any setup mode other than these two falls back to the parent's next screen.
        when(AppSettings.getInstance().setupMode){
            1018 -> {
                navigateToScreen("ETHERNET_SETUP_SCREEN")
            }
            1019 -> {
                navigateToScreen("SELECT_WIFI_NETWORK")
            }
            else -> {
                super.navigateToNextScreen()
            }
        }

    }
}
