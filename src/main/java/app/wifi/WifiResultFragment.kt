/*
 * Shows the outcome of a Wi-Fi setup attempt from the fragment arguments. onCreate reads the
 * "selectedWifi" network, and getNextButtonLabel reads "connectionSuccess", so the flag stays
 * false until the label has been requested. showSuccessMessage and onPrimaryAction then branch on
 * that flag. Success shows the SSID in the message, a success icon and Done, which calls the
 * inherited onPrimaryAction. Failure shows the failure texts and icon, reveals the title and
 * offers Retry, which returns to WifiListFragment.
 */
package app.wifi

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caldeto.tc2.about.ParcelableBundleExtras
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import com.northstar.connect.R

class WifiResultFragment : WifiSuccessFragment2() {
  var selectedNetwork: RawWiFiNetwork? = null
  var connectionSuccess = false

  override fun getNextButtonLabel(): Int {
    arguments?.run {
      connectionSuccess = getBoolean("connectionSuccess")
    }

    return if (connectionSuccess) R.string.done else R.string.retry
  }

  override fun onPrimaryAction() {
    if (connectionSuccess) {
      super.onPrimaryAction()
    } else {
      (activity as DIYBaseActivity).showFragment(WifiListFragment())
    }
  }

  override fun showSuccessMessage() {
    (binding?.desc as TextView?)?.text = requireActivity().getString(if (connectionSuccess) R.string.msg_successful_wifi_setup else R.string.connection_failure)
    (binding?.icon as TCTextView?)?.run {
      visibility = View.VISIBLE
      text = if (connectionSuccess) requireActivity().getString(R.string.msg_the_device_is)
          .format(selectedNetwork?.ssid)
      else  requireActivity().getString(R.string.msg_device_could_not)
    }

    (binding?.title as TCTextView?)?.visibility = if (connectionSuccess) View.GONE else View.VISIBLE

    (binding?.button as ImageView?)?.setImageDrawable(ContextCompat.getDrawable(requireActivity(), if (connectionSuccess) R.drawable.ic_setup_success else R.drawable.ic_connection_failure))
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)

    arguments?.run {
      // The untyped getParcelable is deprecated from Android 13, so newer versions read the
      // network through ParcelableBundleExtras.
      if (AppUtils.isAndroid13OrLater()) {
        selectedNetwork = ParcelableBundleExtras.getSelectedWifi(this) as RawWiFiNetwork?
      } else {
        @Suppress("deprecation")
        selectedNetwork = getParcelable("selectedWifi")
      }
    }
  }
}
