package app.wifi

class WifiSuccessFragment : WifiPasswordFragment() {
  override fun saveState() {
    super.saveState()
    state.putParcelable("selectedWifi", selectedWifi)
    state.putBoolean("connectionSuccess", connectionSuccess)
  }

  override fun showConnectionResult() {
    // Saved first so state already holds the network and the result when the panel opens.
    saveState()
    showPanel("PANEL_SETUP_WIFI_SUCCESS")
  }
}
