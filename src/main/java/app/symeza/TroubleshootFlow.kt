/*
 * Adds Bluetooth pairing on top of SymeZaLogic and supplies the factory reset, wall plate removal
 * and default fragments by overriding its create hooks. TroubleshootFlowLauncher shares a list, a
 * parent group and a FragmentManager. registerFlows must store the list before startFlow adds a
 * TroubleshootFlow leaf under a key.
 */
package app.symeza

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager
import base.BaseFragment2
import logging.Logger
import app.menu.MenuGroup
import app.menu.MenuNode
import app.unicorn.setup.BluetoothPairingScreen
import app.unicorn.setup.TroubleShootFragment
import app.unicorn.setup.FactoryResetScreen
import app.unicorn.setup.RemoveWallPlateScreen
import com.caldeto.tc2.core.utils.KeyedArrayList

/**
 * Only INITIATE_BLUETOOTH_PAIRING is resolved here; every other key, null included, goes to
 * SymeZaLogic.
 */
class TroubleshootFlow(host: FlowNode, fragmentManager: FragmentManager?) : SymeZaLogic(host, fragmentManager) {

    /**
     * Unlike the other flows, the pairing key skips the FragmentManager tag lookup and sets no
     * flowName in this method, so each call builds a new BluetoothPairingScreen.
     */
    override fun getAction(): BaseFragment2? {
        val zTag = "x"
        val flow = host.name
        Logger.i(zTag, "getUIFragment - flow - $flow")
        return when (flow) {
            "INITIATE_BLUETOOTH_PAIRING" -> BluetoothPairingScreen()
            else -> null
        } ?: super.getAction()
    }

    override fun createFactoryResetFragment(): BaseFragment2 {
        return FactoryResetScreen()
    }

    override fun createRemoveFromWallPlateFragment(): BaseFragment2 {
        return RemoveWallPlateScreen()
    }

    override fun createDefaultFragment(): BaseFragment2 {
        return TroubleShootFragment()
    }

    object TroubleshootFlowLauncher {
        /**
         * Reads sFlowContext and sFragmentManager at call time, so set them first. Does nothing
         * while sFlowMap is null.
         */
        fun startFlow(flow: String) {
            val context = FlowNode(4)
            context.name = flow
            context.owner = sFlowContext
            sFlowMap?.addKeyed(TroubleshootFlow(context, sFragmentManager), flow)
        }

        /**
         * Stores the list and removes four keys, so none of them remains until startFlow adds one.
         * Keys not named here stay as they were.
         */
        fun registerFlows(flows: KeyedArrayList<MenuNode>) {
            sFlowMap = flows
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("SETTINGS_TROUBLESHOOT"), "SETTINGS_TROUBLESHOOT")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("FACTORY_RESET"), "FACTORY_RESET")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("REMOVE_FROM_WALL_PLATE"), "REMOVE_FROM_WALL_PLATE")
            sFlowMap?.removeKeyed(sFlowMap?.getByKey("INITIATE_BLUETOOTH_PAIRING"), "INITIATE_BLUETOOTH_PAIRING")
        }

        var sFlowMap: KeyedArrayList<MenuNode>? = null
        var sFlowContext: MenuGroup? = null
        var sFragmentManager: FragmentManager? = null
    }
}
