/*
 * Builds the Wi-Fi setup steps under this menu group when a flow number is selected. It records
 * the number as BleManager's protocolVersion and fills children with steps from
 * PanelFragmentFactory for flow 1 or from PanelListFragmentFactory for flows 2 and 3. Any other
 * flow number changes nothing.
 */
package app.wifisetup

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager

import app.menu.MenuGroup

class WifiSetupFlowHandler(host: FlowNode, fragmentManager: FragmentManager?) : MenuGroup(host) {
    val fragmentManager: FragmentManager? = fragmentManager

    override fun onSelected(flow: Int) {
        val fm = fragmentManager
        val mainNode = this.children

        when (flow) {
            1 -> {
                // getInstance may return null; then the version is not recorded, but the steps are
                // still added.
                BleManager.getInstance()?.protocolVersion = 1
                PanelFragmentFactory.flowMap = mainNode
                PanelFragmentFactory.flowHandler = this
                // Every handled flow requires a FragmentManager; a null one throws
                // NullPointerException here, before any step is added.
                PanelFragmentFactory.flowFragmentManager = fm!!
                PanelFragmentFactory.addStep("PANEL_ACCESS")
                PanelFragmentFactory.addStep("PANEL_BLE_ACTIVATE")
                PanelFragmentFactory.addStep("PANEL_CONNECTIVITY_INSTRUCTION")
                PanelFragmentFactory.addStep("PANEL_CONNECTIVITY_LIST")
                PanelFragmentFactory.addStep("PANEL_SETUP_WIFI")
                PanelFragmentFactory.addStep("PANEL_WIFI_CREDENTIALS")
                PanelFragmentFactory.addStep("PANEL_SETUP_WIFI_SUCCESS")
                PanelFragmentFactory.addStep("WIFI_ADD_NETWORK")
            }
            2 -> {
                BleManager.getInstance()?.protocolVersion = 2
                return PanelListFragmentFactory.initWifiFlow(mainNode, this, fm!!)
            }
            3 -> {
                BleManager.getInstance()?.protocolVersion = 3
                return PanelListFragmentFactory.initWifiFlow(mainNode, this, fm!!)
            }
        }
    }
}
