/*
 * Opens a flow's screen as a menu leaf: getAction reuses the fragment registered under the host's
 * name in the fragment manager, or else builds one chosen by that name and tags it with the flow.
 * The companion holds shared static state: registerFlowMap stores the keyed node map and drops
 * three entries from it, and startFlow then adds a new SymeZaLogic under a flow name, with
 * flowHandler as owner and flowFragmentManager for lookups. startFlow does nothing while flowMap
 * is null, so registerFlowMap must run first.
 */
package app.symeza

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager
import app.camera.settings.TroubleshootFragment
import app.menu.MenuGroup
import app.menu.MenuNode
import app.menu.MenuLeaf
import app.unicorn.setup.FactoryResetScreen
import app.unicorn.setup.RemoveWallPlateScreen
import com.caldeto.tc2.core.utils.KeyedArrayList
import base.BaseFragment2
import logging.Logger2

open class SymeZaLogic(host: FlowNode, val fragmentManager: FragmentManager?) : MenuLeaf(host) {

    companion object FlowHelper {
        var flowMap: KeyedArrayList<MenuNode>? = null
        var flowHandler: MenuGroup? = null
        var flowFragmentManager: FragmentManager? = null

        fun startFlow(flowName: String) {
            val flowHost = FlowNode(4).apply {
                this.name = flowName
                this.owner = flowHandler
            }
            flowMap?.addKeyed(SymeZaLogic(flowHost, SymeZaLogic.flowFragmentManager), flowName)
        }

        fun registerFlowMap(mFlowMap: KeyedArrayList<MenuNode>) {
            flowMap = mFlowMap
            flowMap?.removeKeyed(
                flowMap?.getByKey(
                    "SETTINGS_TROUBLESHOOT"
                ), "SETTINGS_TROUBLESHOOT"
            )
            flowMap?.removeKeyed(
                flowMap?.getByKey(
                    "FACTORY_RESET"
                ), "FACTORY_RESET"
            )
            flowMap?.removeKeyed(
                flowMap?.getByKey(
                    "REMOVE_FROM_WALL_PLATE"
                ), "REMOVE_FROM_WALL_PLATE"
            )
        }
    }


    override fun getAction(): BaseFragment2? {

        val flow = host.name
        Logger2.d("b0", "getUIFragment - flow - " + flow)

        // Check the fragment manager provided.
        var fragment: BaseFragment2? = null
        // With no fragment manager the lookup is skipped and a new fragment is created on every
        // call.
        this.fragmentManager?.let {
            Logger2.d("CameraViewLogic", "mSupportFragmentManager != null" + host.name)
            // A fragment found under this tag must be a BaseFragment2, or the cast throws.
            fragment = it.findFragmentByTag(host.name) as BaseFragment2?
        }

        // Create the new fragment if we didn't find one.
        if (null == fragment) {

            // Example: a host named FACTORY_RESET yields FactoryResetScreen; any unmatched name,
            // such as SETTINGS_TROUBLESHOOT, falls to createDefaultFragment.
            when (flow) {
                "FACTORY_RESET" -> fragment = createFactoryResetFragment()
                "REMOVE_FROM_WALL_PLATE" -> fragment = createRemoveFromWallPlateFragment()
                else -> fragment = createDefaultFragment()
            }

            // Set the tag
            fragment?.flowTag = flow
        }


        return fragment
    }

    /**
     * Subclasses override these three factories to supply other screens for the same flow names.
     */
    protected open fun createFactoryResetFragment(): BaseFragment2 {
        return FactoryResetScreen()
    }

    protected open fun createRemoveFromWallPlateFragment(): BaseFragment2 {
        return RemoveWallPlateScreen()
    }

    protected open fun createDefaultFragment(): BaseFragment2 {
        return TroubleshootFragment()
    }

}
