/*
 * Maps a flow name to the fragment shown for it, as a menu leaf whose action is that fragment.
 * getAction first asks the fragment manager for a fragment tagged with the name and builds a new
 * one only when none is found. The companion holds process-wide state. registerFlows stores the
 * keyed flow map and clears the twelve flow names getAction knows. startFlow then adds a fresh
 * factory under a name, capturing whatever sharedFragmentManager and flowConfig hold at that
 * moment, so both should be set before it is called.
 */
package app.symeza

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.caldeto.tc2.core.utils.KeyedArrayList
import logging.Logger2
import app.menu.MenuGroup
import app.menu.MenuNode
import app.menu.MenuLeaf
import app.unicorn.settings.ChangeNetworkCameraSetup
import app.unicorn.settings.NetworkChangeQrFragment
import app.unicorn.settings.NetworkSelectionFragment
import app.unicorn.settings.UnicornAddNetworkFragment
import app.unicorn.settings.UnicornNetworkSetupRouter
import app.unicorn.settings.WifiPasswordFragment
import app.unicorn.setup.EthernetConfigurationFragment
import app.unicorn.setup.EthernetInfoFragment
import app.unicorn.setup.FetchStatusStep
import app.unicorn.setup.SettingsConnectionFragment
import app.unicorn.setup.SettingsSaveFragment
import app.unicorn.setup.WifiInfoFragment
import base.BaseFragment2

/**
 * Resolves the flow name in host.name to a fragment, reusing one already held by the fragment
 * manager under that tag.
 */
class FlowFragmentFactory(
    host: FlowNode,
    private val fragmentManager: FragmentManager?,
) : MenuLeaf(host) {

    /**
     * Returns the fragment for host.name. With no fragment manager the tag lookup is skipped and a
     * new fragment is built on every call.
     */
    override fun getAction(): BaseFragment2? {
        val str: String? = host.name
        Logger2.d("e0", "getUIFragment - flow - $str")
        var fragment: BaseFragment2? = null
        if (fragmentManager != null) {
            Logger2.d("e0", "mSupportFragmentManager != null${host.name}")
            // Whatever fragment carries the tag is cast to BaseFragment2, so a fragment of another
            // type under the same tag throws ClassCastException instead of being replaced.
            val e: Fragment? = fragmentManager.findFragmentByTag(host.name)
            fragment = e as BaseFragment2?
        }
        if (fragment == null) {
            // Unknown names and a null name both fall to UnicornNetworkSetupRouter, the same
            // fragment as SETTINGS_CHANGE_NETWORK. For example, "FOO" yields a router whose
            // flowName is "FOO".
            when (str) {
                "ETHERNET_SETUP_SCREEN" -> fragment = EthernetConfigurationFragment()
                "ETHERNET_INFO_SCREEN" -> fragment = EthernetInfoFragment()
                "CONNECTION_FAILURE_SCREEN" -> fragment = SettingsConnectionFragment()
                "CONNECTIVITY_SCREEN" -> fragment = SettingsSaveFragment()
                "QR_CODE_INSTRUCTION" -> fragment = NetworkChangeQrFragment()
                "QR_CODE_VERIFICATION" -> fragment = NetworkSelectionFragment()
                "WIFI_INFO_SCREEN" -> fragment = WifiInfoFragment()
                "SELECT_WIFI_NETWORK" -> fragment = FetchStatusStep()
                "CAMERA_SETUP" -> fragment = ChangeNetworkCameraSetup()
                "WIFI_ADD_NETWORK" -> fragment = UnicornAddNetworkFragment()
                "WIFI_PASSWORD" -> fragment = WifiPasswordFragment()
                "SETTINGS_CHANGE_NETWORK" -> fragment = UnicornNetworkSetupRouter()
                else -> fragment = UnicornNetworkSetupRouter()
            }
            // Only newly built fragments get flowName here; a fragment reused from the manager
            // keeps the name it already had.
            fragment.flowName = str
        }
        return fragment
    }

    companion object FlowNavigator {

        /** Shared fragment manager passed to each created factory. */
        @JvmField
        var sharedFragmentManager: FragmentManager? = null

        /**
         * Keyed flow entries, set by registerFlows. startFlow does nothing while this is null.
         */
        @JvmField
        var flowMap: KeyedArrayList<MenuNode>? = null

        /**
         * Owner assigned to every FlowNode that startFlow builds.
         */
        @JvmField
        var flowConfig: MenuGroup? = null

        /**
         * Each call builds a new FlowNode and a new factory for flowName and adds them under that
         * key.
         */
        fun startFlow(flowName: String) {
            val item = FlowNode(4).apply {
                name = flowName
                owner = flowConfig
            }
            flowMap?.addKeyed(FlowFragmentFactory(item, sharedFragmentManager), flowName)
        }

        /**
         * Replaces the stored map with mFlowMap, then looks up and removes the entries for the
         * same twelve names that getAction resolves, leaving those names for startFlow to add.
         */
        fun registerFlows(mFlowMap: KeyedArrayList<MenuNode>) {
            flowMap = mFlowMap
            mFlowMap.removeKeyed(mFlowMap.getKeyed("CONNECTIVITY_SCREEN"), "CONNECTIVITY_SCREEN")
            flowMap?.let { it.removeKeyed(it.getKeyed("WIFI_INFO_SCREEN"), "WIFI_INFO_SCREEN") }
            flowMap?.let { it.removeKeyed(it.getKeyed("ETHERNET_INFO_SCREEN"), "ETHERNET_INFO_SCREEN") }
            flowMap?.let { it.removeKeyed(it.getKeyed("CONNECTION_FAILURE_SCREEN"), "CONNECTION_FAILURE_SCREEN") }
            flowMap?.let { it.removeKeyed(it.getKeyed("ETHERNET_SETUP_SCREEN"), "ETHERNET_SETUP_SCREEN") }
            flowMap?.let { it.removeKeyed(it.getKeyed("SETTINGS_CHANGE_NETWORK"), "SETTINGS_CHANGE_NETWORK") }
            flowMap?.let { it.removeKeyed(it.getKeyed("CAMERA_SETUP"), "CAMERA_SETUP") }
            flowMap?.let { it.removeKeyed(it.getKeyed("QR_CODE_INSTRUCTION"), "QR_CODE_INSTRUCTION") }
            flowMap?.let { it.removeKeyed(it.getKeyed("QR_CODE_VERIFICATION"), "QR_CODE_VERIFICATION") }
            flowMap?.let { it.removeKeyed(it.getKeyed("SELECT_WIFI_NETWORK"), "SELECT_WIFI_NETWORK") }
            flowMap?.let { it.removeKeyed(it.getKeyed("WIFI_ADD_NETWORK"), "WIFI_ADD_NETWORK") }
            flowMap?.let { it.removeKeyed(it.getKeyed("WIFI_PASSWORD"), "WIFI_PASSWORD") }
        }
    }
}

/**
 * The entry stored under key, or null; the flow factories' name for KeyedArrayList.getByKey.
 */
fun <T> KeyedArrayList<T>.getKeyed(key: String): T? = getByKey(key)
