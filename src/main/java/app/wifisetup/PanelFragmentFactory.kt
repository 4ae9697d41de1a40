/*
 * Builds the screens of Wi-Fi setup flow 1. Each step is a MenuLeaf whose getAction turns the
 * step's name into a fragment. It first reuses a fragment already registered under that name in
 * the FragmentManager, and only otherwise creates one from a fixed name-to-class table. The
 * companion holds static flow state that must be set before addStep runs; WifiSetupFlowHandler
 * sets it for flow 1.
 */
package app.wifisetup

import logging.Logger2
import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager

import base.BaseFragment2
import app.menu.MenuGroup
import app.menu.MenuNode
import app.menu.MenuLeaf
import com.caldeto.tc2.core.utils.KeyedArrayList
import app.wifi.WifiListFragment
import app.wifi.WifiReviewFragment
import app.wifi.WifiResultFragment
import app.wifi.WifiHelpFragment
import app.wifi.WifiSuccessFragment
import app.wifi.setup.ActivateBluetoothFragment
import app.wifi.setup.CellularBluetoothFragment
import app.wifi.setup.HybridPanelListFragment

class PanelFragmentFactory(
        host: FlowNode,
        val fragmentManager: FragmentManager?
) : MenuLeaf(host) {

    override fun getAction(): BaseFragment2 {
        var targetFragment: BaseFragment2?
        val tag = host.name as String

        // Without a FragmentManager nothing is looked up, so a new fragment is created on every
        // call.
        targetFragment = if (fragmentManager != null) {
            Logger2.log("e", "mSupportFragmentManager != null$tag")
            // A fragment found under the tag must be a BaseFragment2, or this cast throws
            // ClassCastException.
            fragmentManager.findFragmentByTag(tag) as BaseFragment2?
        } else null

        if (targetFragment == null) {
            when (tag) {
                "PANEL_SETUP_WIFI_SUCCESS" -> targetFragment = WifiResultFragment()
                "WIFI_ADD_NETWORK" -> targetFragment = WifiReviewFragment()
                "PANEL_SETUP_WIFI" -> targetFragment = WifiListFragment()
                "PANEL_BLE_ACTIVATE" -> targetFragment = ActivateBluetoothFragment()
                "PANEL_ACCESS" -> targetFragment = CellularBluetoothFragment()
                "PANEL_WIFI_CREDENTIALS" -> targetFragment = WifiSuccessFragment()
                "WIFI_HELP" -> targetFragment = WifiHelpFragment()
                "PANEL_CONNECTIVITY_LIST" -> targetFragment = HybridPanelListFragment()
            }

            // Only newly created fragments get flowTag; a reused fragment keeps its own.
            targetFragment?.flowTag = tag
        }
        return if (targetFragment != null) targetFragment else null!!
    }

    companion object {
        /** The flow's screen list; addStep adds nothing until it is set. */
        @JvmField
        var flowMap: KeyedArrayList<MenuNode>? = null

        /** The group each new step refers back to. */
        @JvmField
        var flowHandler: MenuGroup? = null

        /**
         * Read at addStep time, so each step keeps the FragmentManager that was set when it was
         * added.
         */
        @JvmField
        var flowFragmentManager: FragmentManager? = null

        /** Appends one screen, keyed by its name, to the flow held in flowMap. */
        @JvmStatic
        fun addStep(stepName: String) {
            val item = FlowNode(4)
            item.name = stepName
            item.owner = flowHandler
            flowMap?.addKeyed(PanelFragmentFactory(item, flowFragmentManager), stepName)
        }
    }
}
