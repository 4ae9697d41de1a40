package app.setup

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager
import base.BaseFragment2
import app.menu.MenuLeaf
import com.caldeto.tc2.automation.common.view.PartnerDevicesEnrollmentFragment
import com.caldeto.tc2.automation.common.view.PartnerDevicesLoginFragment
import com.caldeto.tc2.automation.common.view.PartnerDevicesSelectLocationsFragment
import com.caldeto.tc2.automation.common.view.PartnerNoLocationFragment
import com.caldeto.tc2.automation.common.view.PartnerSelectDeviceFragment
import com.caldeto.tc2.ellefen.view.AddNetworkFragment
import app.unicorn.settings.DoorLockSummaryFragment
import com.caldeto.tc2.ellefen.view.PelvovikConnectWifiFragment
import com.caldeto.tc2.ellefen.view.PelvovikPartitionListFragment
import com.caldeto.tc2.ellefen.view.PelvovikSecurityTypeFragment
import com.caldeto.tc2.ellefen.view.PelvovikStartSetupFragment
import com.caldeto.tc2.ellefen.view.PelvovikWifiSetupFragment
import logging.Logger2

/**
 * One screen of SetupFlowAdapter: resolves the screen name held in host.name to its fragment,
 * reusing a fragment already added under that tag. Mode 0 holds the Lyric partner enrollment
 * screens, any other mode the doorbell (Pelvovik) setup screens.
 */
class FragmentFactory(
    host: FlowNode,
    private val fragmentManager: FragmentManager?,
    private val mode: Int
) : MenuLeaf(host) {

    override fun getAction(): BaseFragment2 {
        val key = host.name
        var fragment: BaseFragment2? = null
        if (fragmentManager != null) {
            Logger2.d("FragmentFactory", "mSupportFragmentManager != null$key")
            fragment = fragmentManager.findFragmentByTag(key) as BaseFragment2?
        }
        if (fragment == null) {
            fragment = if (mode == 0) enrollmentScreen(key) else setupScreen(key)
            // Only a new fragment gets the tag, so the next lookup under this name finds it.
            fragment.flowTag = key
        }
        return fragment
    }

    private fun enrollmentScreen(key: String?): BaseFragment2 = when (key) {
        "LYRIC_ENROLLMENT_FLOW" -> PartnerDevicesEnrollmentFragment()
        "LYRIC_LOCATIONS" -> PartnerDevicesSelectLocationsFragment()
        "LYRIC_DEVICES" -> PartnerSelectDeviceFragment()
        "LYRIC_NO_LOCATION" -> PartnerNoLocationFragment()
        // "LYRIC_LOGIN" and unknown names open the partner login.
        else -> PartnerDevicesLoginFragment()
    }

    private fun setupScreen(key: String?): BaseFragment2 = when (key) {
        "CONNECT_WIFI" -> PelvovikWifiSetupFragment()
        // The chosen network's password (the Wi-Fi list's navigateToWifiSelection and the added
        // network's Next lead here; its Next goes back to CONNECT_WIFI, which then provisions).
        "CONFIGURATION_COMPLETE" -> PelvovikConnectWifiFragment()
        "PARTITION_LIST" -> PelvovikPartitionListFragment()
        "LOCK_LIST" -> DoorLockSummaryFragment()
        "ADD_NEW_NETWORK" -> AddNetworkFragment()
        "WIFI_SECURITY" -> PelvovikSecurityTypeFragment()
        "turn_off_airplane_mode" -> com.caldeto.tc2.ellefen.view.PelvovikTurnOffAirplaneModeFragment()
        "SETUP_SUCCESS" -> com.caldeto.tc2.ellefen.view.PelvovikSetupSuccessFragment()
        // "START_SETUP", turning airplane mode on, turning Wi-Fi on and unknown names open the setup start screen.
        else -> PelvovikStartSetupFragment()
    }
}
