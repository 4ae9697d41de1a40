/*
 * Stores the selected network and success flag under "selectedWifi" and "connectionSuccess", then
 * opens the "PANEL_SETUP_WIFI_SUCCESS" panel to show the result.
 */
package app.wifi

class WifiSuccessFragment : WifiPasswordFragment() {
  override fun saveState() {
    super.saveState()
    stateBundle.putParcelable("selectedWifi", selectedWifi)
    stateBundle.putBoolean("connectionSuccess", connectionSuccess)
  }

  override fun showConnectionResult() {
    saveState()
    openPanel("PANEL_SETUP_WIFI_SUCCESS")
  }
}
