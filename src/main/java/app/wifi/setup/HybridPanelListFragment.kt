/*
 * Panel version of PanelListFragment: it supplies the searching, connecting and not-found texts
 * and, when connectivity instructions are requested, stops BLE work and returns to the previous
 * flow step. The context saved in onAttach backs the string lookups.
 */
package app.wifi.setup

import android.content.Context
import app.wifisetup.BleManager
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.wifisetup.presentation.discovery.NoDevicesFoundRetryCancelListener
import com.caldeto.tc2.wifisetup.presentation.discovery.PanelListFragment
import com.northstar.connect.R

class HybridPanelListFragment : PanelListFragment() {

    private var context: Context? = null

    /**
     * Discovery and pairing are stopped and BleManager data reset before leaving; the cast throws
     * if context is null or the host is not a DIYBaseActivity.
     */
    override fun showConnectivityInstruction() {
        BleManager.instance?.stopBleDiscovery()
        BleManager.instance?.stopBlePairing()
        BleManager.instance?.resetData()
        (context as DIYBaseActivity).startFlowPrevious(state)
    }

    /**
     * Also sets the subheader text as a side effect; requireActivity() throws if the fragment is
     * detached.
     */
    override fun getSearchingMessage(): String {
        binding?.tvSubheader?.text = context?.getString(R.string.msg_select_security_device_you)
        return requireActivity().getString(R.string.msg_searching_for_panel)
    }

    override fun getConnectingMessage(): String? {
        return context?.getString(R.string.connecting_to_panel)
    }

    override fun showNoDeviceView() {
        val title = context?.getString(R.string.msg_device_not_found)
        val message = context?.getString(R.string.msg_make_sure_your_panel)
        val leftActionText = context?.getString(R.string.close)
        val rightActionText = context?.getString(R.string.retry)
        // Close and Retry are the left and right actions, both handled by NoDevicesFoundRetryCancelListener.
        showConfirmationDialog(NoDevicesFoundRetryCancelListener(this), title, message, leftActionText, rightActionText, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }
}
