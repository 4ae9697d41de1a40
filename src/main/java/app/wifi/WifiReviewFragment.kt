package app.wifi

import android.content.Context
import android.view.View
import com.northstar.connect.R

class WifiReviewFragment : WifiAddFragment() {
  var activityContext: Context? = null

  override fun getNextButtonLabel() = R.string.next

  override fun onNextClicked() {
    openPanel("PANEL_SETUP_WIFI")
  }

  /**
   * With the security picker hidden, joining always uses the default securityType, index 0, which
   * is WEP.
   */
  override fun onResume() {
    super.onResume()
    binding?.securityText?.visibility = View.GONE
    binding?.securitySpinner?.visibility = View.GONE
    binding?.networkName?.text = activityContext?.getString(R.string.wifi_network_name)
    binding?.passwordName?.text = activityContext?.getString(R.string.wifi_password)
    binding?.tvHeader?.visibility = View.VISIBLE
    binding?.tvSubheader?.visibility = View.VISIBLE

    requireActivity().title = activityContext?.getString(R.string.setup)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Used for the string lookups in onResume; if it is still null, the labels and the title are set to
    // null.
    this.activityContext = context
  }
}
