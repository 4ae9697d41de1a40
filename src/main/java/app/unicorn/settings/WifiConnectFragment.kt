/*
 * Refreshing settings clears the shared pending status and then goes to CONNECT_WIFI.
 */
package app.unicorn.settings

class WifiConnectFragment : UnicornAddNetworkFragment() {
    override fun refreshCameraSettings()
    {
        PartitionsFragment.resetPendingState()
        navigateToStep("CONNECT_WIFI")
    }
}
