/*
 * Turns the flow key kept in a FlowNode's name into the matching camera or Wi-Fi setup screen,
 * reusing a fragment already attached under that key. CameraSetupFlowLauncher holds the shared
 * list, parent group and FragmentManager. registerFlows must store the list first, and each
 * startFlow then wraps a key in a new leaf and adds it under that key.
 */
package app.symeza

import androidx.appcompat.widget.LogMessages
import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager
import base.BaseFragment2
import app.menu.MenuGroup
import app.menu.MenuNode
import app.menu.MenuLeaf
import app.unicorn.settings.ChangeWifiFragment
import app.unicorn.settings.UnicornAddNetworkFragment
import app.unicorn.settings.UnicornHomeFragment
import app.unicorn.settings.UnicornQrCodeFragment
import app.unicorn.settings.WifiPasswordFragment
import app.unicorn.setup.Vx5DeviceSetupFragment
import app.unicorn.setup.WifiConnectedFragment
import com.caldeto.tc2.core.utils.KeyedArrayList
import com.caldeto.tc2.video.unicorn.view.UnicornQRCodeGenerationFragment
import com.northstar.connect.R

/**
 * Leaf whose host name holds the flow key that getAction turns into a setup screen.
 */
class CameraSetupFlow(
    host: FlowNode,
    val fragmentManager: FragmentManager?
) : MenuLeaf(host) {
    override fun getAction(): BaseFragment2 {
        val flow = host.name
        LogMessages.logValue("getUIFragment - flow - ", flow, "u")

        var base: BaseFragment2? = null

        // Reuse a fragment already attached under this flow's tag
        if (fragmentManager != null) {
            LogMessages.logValue("mSupportFragmentManager != null", host.name, "CameraViewLogic")
            // Throws ClassCastException if the entry under this tag is not a BaseFragment2.
            base = fragmentManager.findFragmentByTag(host.name) as BaseFragment2?
        }
        // apply binds to the when, not to the elvis, so flowName is set only on a newly built
        // fragment; one found by tag keeps its own flowName. Unknown keys, and a null name, give
        // UnicornHomeFragment.
        return base ?: when (flow) {
            "CAMERA_SETUP" -> Vx5DeviceSetupFragment()
            "SELECT_WIFI_NETWORK" -> WifiConnectedFragment()
            "WIFI_PASSWORD" -> WifiPasswordFragment()
            "WIFI_ADD_NETWORK" -> UnicornAddNetworkFragment()
            "SETTINGS_CHANGE_NETWORK" -> ChangeWifiFragment()
            "QR_CODE_VERIFICATION" -> UnicornQrCodeFragment()
            "QR_CODE_INSTRUCTION" -> UnicornQRCodeGenerationFragment(
                R.drawable.ic_indoor_camera_pair,
                R.string.msg_the_camera_will_make
            )
            else -> UnicornHomeFragment()


        }.apply {
            flowName = flow
        }
    }




    object CameraSetupFlowLauncher {
        /**
         * Does nothing until registerFlows stores a list. The leaf reads sFlowContext and
         * sFragmentManager here and keeps them, so set both first; later changes don't reach
         * leaves already added.
         */
        fun startFlow(flow: String) {
            val context = FlowNode(4)
            context.name = flow
            context.owner = sFlowContext
            sFlowMap?.addKeyed(CameraSetupFlow(context, sFragmentManager), flow)
        }

        /**
         * Drops any entry under the seven keys that getAction maps to its own screens, so none
         * remains until startFlow adds one. OutdoorFlowLauncher.registerFlows removes these same
         * keys, so running it on this list strips leaves added here.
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
        }

        var sFlowMap: KeyedArrayList<MenuNode>? = null
        var sFlowContext: MenuGroup? = null
        var sFragmentManager: FragmentManager? = null
    }

}
