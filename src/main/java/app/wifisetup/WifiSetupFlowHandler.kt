package app.wifisetup

import app.wifisetup.PanelFragmentFactory.Companion as Logger2
import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager

import app.wifisetup.PanelListFragmentFactory.Companion as AppHelper
import app.menu.MenuGroup

class WifiSetupFlowHandler(host: FlowNode, fragmentManager: FragmentManager?) : MenuGroup(host) {
    val fragmentManager: FragmentManager? = fragmentManager

    override fun onSelected(flow: Int) {
        val fm = fragmentManager
        val mainNode = this.children

        // Flow values other than 1, 2 and 3 do nothing.
        when (flow) {
            1 -> {
                // If getInstance returns null, no protocol version is set, yet the flow still
                // starts.
                BleManager.getInstance()?.protocolVersion = 1
                Logger2.flowMap = mainNode
                Logger2.flowHandler = this
                // Every flow requires a fragment manager; a null one throws here.
                Logger2.flowFragmentManager = fm!!
                // The steps are added in this order, which sets the order of the flow 1 screens.
                Logger2.addStep("PANEL_ACCESS")
                Logger2.addStep("PANEL_BLE_ACTIVATE")
                Logger2.addStep("PANEL_CONNECTIVITY_INSTRUCTION")
                Logger2.addStep("PANEL_CONNECTIVITY_LIST")
                Logger2.addStep("PANEL_SETUP_WIFI")
                Logger2.addStep("PANEL_WIFI_CREDENTIALS")
                Logger2.addStep("PANEL_SETUP_WIFI_SUCCESS")
                Logger2.addStep("WIFI_ADD_NETWORK")
            }
            2 -> {
                BleManager.getInstance()?.protocolVersion = 2
                return AppHelper.initWifiFlow(mainNode, this, fm!!)
            }
            3 -> {
                BleManager.getInstance()?.protocolVersion = 3
                return AppHelper.initWifiFlow(mainNode, this, fm!!)
            }
        }
    }
}
