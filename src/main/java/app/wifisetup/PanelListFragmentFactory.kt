/*
 * Uses the same step-to-fragment mechanism as PanelFragmentFactory, with its own table of fragment
 * classes and its own static flow state; WifiSetupFlowHandler uses it for flows 2 and 3. getAction
 * reuses a fragment already registered under the step name in the FragmentManager. Otherwise it
 * creates one and sets its flowTag. initWifiFlow fills the companion fields and then adds the
 * steps one by one, so its sequence of addStep calls fixes the order in which they are added.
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
import app.wifi.WifiAddFragment
import app.wifi.WifiListFragment
import app.wifi.WifiPasswordFragment
import app.wifi.WifiSuccessFragment2
import app.wifi.setup.ActivateBleFragment
import app.wifi.setup.CellularBluetoothFragment
import app.wifi.setup.HelpOneFragment

import com.caldeto.tc2.wifisetup.presentation.discovery.PanelListFragment

class PanelListFragmentFactory(
        host: FlowNode,
        val fragmentManager: FragmentManager?
) : MenuLeaf(host) {

    /**
     * host.name must be a non-null String, or this cast throws.
     */
    override fun getAction(): BaseFragment2 {
        var targetFragment: BaseFragment2?
        val tag = host.name as String

        // With no FragmentManager a new fragment is created on every call; a fragment found under
        // the tag must be a BaseFragment2, or the cast throws.
        targetFragment = if (fragmentManager != null) {
            Logger2.log("f", "mSupportFragmentManager != null$tag")
            fragmentManager.findFragmentByTag(tag) as BaseFragment2?
        } else null

        if (targetFragment == null) {
            // Unlike PanelFragmentFactory, this mapping creates a fragment for
            // "PANEL_CONNECTIVITY_INSTRUCTION".
            when (tag) {
                "PANEL_SETUP_WIFI_SUCCESS" -> targetFragment = WifiSuccessFragment2()
                "WIFI_ADD_NETWORK" -> targetFragment = WifiAddFragment()
                "PANEL_SETUP_WIFI" -> targetFragment = WifiListFragment()
                "PANEL_BLE_ACTIVATE" -> targetFragment = ActivateBleFragment()
                "PANEL_ACCESS" -> targetFragment = CellularBluetoothFragment()
                "PANEL_WIFI_CREDENTIALS" -> targetFragment = WifiPasswordFragment()
                "PANEL_CONNECTIVITY_LIST" -> targetFragment = PanelListFragment()
                "PANEL_CONNECTIVITY_INSTRUCTION" -> targetFragment = HelpOneFragment()
                "WIFI_HELP" -> targetFragment = app.wifi.WifiHelpFragment()
            }

            // flowTag is set only on a newly created fragment, never on a reused one.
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
         * Each factory captures this at addStep time, so changing it later does not affect steps
         * already added.
         */
        @JvmField
        var flowFragmentManager: FragmentManager? = null

        /** Appends one screen, keyed by its name, to the flow held in flowMap. */
        @JvmStatic
        fun addStep(stepName: String) {
            val item = FlowNode(4)
            item.name = stepName
            item.owner = flowHandler
            flowMap?.addKeyed(PanelListFragmentFactory(item, flowFragmentManager), stepName)
        }

        /**
         * Sets up the flow of the newer panels (protocol 2 and 3): the same steps as flow 1, shown
         * by this factory's screens.
         */
        @JvmStatic
        fun initWifiFlow(mainNode: KeyedArrayList<MenuNode>, handler: MenuGroup, fragmentManager: FragmentManager) {
            // The fields are set before the steps because addStep reads them; they remain set
            // afterwards and are shared with any later addStep call.
            flowMap = mainNode
            flowHandler = handler
            flowFragmentManager = fragmentManager
            // Adds nine steps in this order, including WIFI_HELP, which flow 1 in
            // WifiSetupFlowHandler does not add.
            addStep("PANEL_ACCESS")
            addStep("PANEL_BLE_ACTIVATE")
            addStep("PANEL_CONNECTIVITY_INSTRUCTION")
            addStep("PANEL_CONNECTIVITY_LIST")
            addStep("PANEL_SETUP_WIFI")
            addStep("PANEL_WIFI_CREDENTIALS")
            addStep("PANEL_SETUP_WIFI_SUCCESS")
            addStep("WIFI_ADD_NETWORK")
            addStep("WIFI_HELP")
        }
    }
}
