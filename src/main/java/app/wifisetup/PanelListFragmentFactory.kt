package app.wifisetup

import app.util.Logger2
import androidx.appcompat.widget.i_2
import androidx.fragment.app.FragmentManager

import app.fragments.BaseFragment2
import app.menu.MenuLeaf
import app.wifi.WifiAddFragment
import app.wifi.WifiListFragment
import app.wifi.WifiPasswordFragment
import app.wifi.WifiSuccessFragment2
import app.wifi.setup.ActivateBleFragment
import app.wifi.setup.CellularBluetoothFragment
import app.wifi.setup.HelpOneFragment

import com.caldeto.tc2.wifisetup.presentation.discovery.PanelListFragment

class PanelListFragmentFactory(
        host: i_2,
        val fragmentManager: FragmentManager?
) : MenuLeaf(host) {

    override fun getAction(): BaseFragment2 {
        var targetFragment: BaseFragment2?
        val tag = host.c_4 as String

        targetFragment = if (fragmentManager != null) {
            Logger2.log("f", "mSupportFragmentManager != null$tag")
            fragmentManager.findFragmentByTag(tag) as BaseFragment2?
        } else null

        if (targetFragment == null) {
            // Unlike PanelFragmentFactory, this mapping creates a fragment for
            // "PANEL_CONNECTIVITY_INSTRUCTION" but not for "WIFI_HELP".
            when (tag) {
                "PANEL_SETUP_WIFI_SUCCESS" -> targetFragment = WifiSuccessFragment2()
                "WIFI_ADD_NETWORK" -> targetFragment = WifiAddFragment()
                "PANEL_SETUP_WIFI" -> targetFragment = WifiListFragment()
                "PANEL_BLE_ACTIVATE" -> targetFragment = ActivateBleFragment()
                "PANEL_ACCESS" -> targetFragment = CellularBluetoothFragment()
                "PANEL_WIFI_CREDENTIALS" -> targetFragment = WifiPasswordFragment()
                "PANEL_CONNECTIVITY_LIST" -> targetFragment = PanelListFragment()
                "PANEL_CONNECTIVITY_INSTRUCTION" -> targetFragment = HelpOneFragment()
            }

            targetFragment?.flowTag = tag
        }
        // An unmapped tag with no existing fragment throws NullPointerException, so callers never
        // receive null.
        return if (targetFragment != null) targetFragment else null!!
    }

}
