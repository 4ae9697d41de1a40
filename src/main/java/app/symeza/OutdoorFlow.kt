/*
 * Resolves outdoor camera setup keys, held in a FlowNode's name, to Wi-Fi, Ethernet, connectivity
 * and QR pairing screens, reusing any fragment already attached with the key as its tag.
 * OutdoorFlowLauncher keeps the shared list, parent group and FragmentManager in fields.
 * registerFlows stores the list and clears the twelve keys this class handles, and startFlow then
 * adds a new OutdoorFlow leaf under a key. CameraSetupFlow also uses seven of these keys with
 * different screens, so the launcher that added the leaf decides which screen a key opens.
 */
package app.symeza

import androidx.appcompat.widget.LogMessages
import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager
import base.BaseFragment2
import app.menu.MenuGroup
import app.menu.MenuNode
import app.menu.MenuLeaf
import app.unicorn.settings.UnicornAddNetworkFragment
import app.unicorn.settings.UnicornHomeFragment2
import app.unicorn.settings.UnicornQrCodeFragment
import app.unicorn.settings.WifiPasswordFragment
import app.unicorn.setup.ConnectivityStatusFragment
import app.unicorn.setup.OutdoorConnectionFailureFragment
import app.unicorn.setup.UnicornWifiSetupFragment
import com.caldeto.tc2.core.utils.KeyedArrayList
import com.caldeto.tc2.video.unicorn.view.UnicornCameraSetup
import com.caldeto.tc2.video.unicorn.view.UnicornQRCodeGenerationFragment
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornOutdoorEthernetInfoFragment
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornOutdoorWifiInfoFragment
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornVX3EthernetConfigurationSetupFragment
import com.northstar.connect.R

class OutdoorFlow(
    host: FlowNode,
    val fragmentManager: FragmentManager?
) : MenuLeaf(host) {

    override fun getAction(): BaseFragment2 {
        val flow = host.name
        LogMessages.logValue("getUIFragment - flow - ", flow, "z")

        var base: BaseFragment2? = null

        // Reuse a fragment already attached under this flow's tag
        if (fragmentManager != null) {
            LogMessages.logValue("mSupportFragmentManager != null", host.name, "z")
            // Throws ClassCastException if the entry under this tag is not a BaseFragment2.
            base = fragmentManager.findFragmentByTag(host.name) as BaseFragment2?
        }
        // Only a freshly built fragment gets flowName, because apply attaches to the when result;
        // a fragment found by tag is returned unchanged. SETTINGS_CHANGE_NETWORK and every
        // unlisted or null key all yield UnicornHomeFragment2.
        return base ?: when (flow) {
            "WIFI_INFO_SCREEN" -> UnicornOutdoorWifiInfoFragment()
            "CAMERA_SETUP" -> UnicornCameraSetup()
            "SELECT_WIFI_NETWORK" -> UnicornWifiSetupFragment()
            "CONNECTION_FAILURE_SCREEN" -> OutdoorConnectionFailureFragment()
            "WIFI_PASSWORD" -> WifiPasswordFragment()
            "WIFI_ADD_NETWORK" -> UnicornAddNetworkFragment()
            "SETTINGS_CHANGE_NETWORK" -> UnicornHomeFragment2()
            "CONNECTIVITY_SCREEN" -> ConnectivityStatusFragment()
            "ETHERNET_INFO_SCREEN" -> UnicornOutdoorEthernetInfoFragment()
            "QR_CODE_VERIFICATION" -> UnicornQrCodeFragment()
            "ETHERNET_SETUP_SCREEN" -> UnicornVX3EthernetConfigurationSetupFragment()
            "QR_CODE_INSTRUCTION" -> UnicornQRCodeGenerationFragment(R.drawable.ic_outdoor_scan, R.string.msg_the_camera_will_make)
            else -> UnicornHomeFragment2()
        }.apply {
            flowName = flow
        }
    }

    object OutdoorFlowLauncher {
        /**
         * Skipped without error while sFlowMap is still null. The leaf takes sFlowContext as its
         * owner and keeps the current sFragmentManager, so both must be set before this call. Each
         * call builds a fresh FlowNode, so leaves never share a node.
         */
        fun startFlow(flow: String) {
            val context = FlowNode(4)
            context.name = flow
            context.owner = sFlowContext
            sFlowMap?.addKeyed(OutdoorFlow(context, sFragmentManager), flow)
        }

        /**
         * Replaces any earlier list, then removes the entries for all twelve keys that getAction
         * handles, so none remains until startFlow adds one. CameraSetupFlowLauncher clears seven
         * of these keys too, so on a shared list the register call that runs last removes the
         * other launcher's leaves for those keys.
         */
        fun registerFlows(flows: KeyedArrayList<MenuNode>) {
            sFlowMap = flows
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("SETTINGS_CHANGE_NETWORK"), "SETTINGS_CHANGE_NETWORK")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("CAMERA_SETUP"), "CAMERA_SETUP")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("QR_CODE_INSTRUCTION"), "QR_CODE_INSTRUCTION")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("QR_CODE_VERIFICATION"), "QR_CODE_VERIFICATION")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("SELECT_WIFI_NETWORK"), "SELECT_WIFI_NETWORK")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("WIFI_ADD_NETWORK"), "WIFI_ADD_NETWORK")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("WIFI_PASSWORD"), "WIFI_PASSWORD")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("CONNECTIVITY_SCREEN"), "CONNECTIVITY_SCREEN")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("WIFI_INFO_SCREEN"), "WIFI_INFO_SCREEN")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("ETHERNET_INFO_SCREEN"), "ETHERNET_INFO_SCREEN")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("CONNECTION_FAILURE_SCREEN"), "CONNECTION_FAILURE_SCREEN")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("ETHERNET_SETUP_SCREEN"), "ETHERNET_SETUP_SCREEN")
        }

        var sFlowMap: KeyedArrayList<MenuNode>? = null
        var sFlowContext: MenuGroup? = null
        var sFragmentManager: FragmentManager? = null
    }
}
