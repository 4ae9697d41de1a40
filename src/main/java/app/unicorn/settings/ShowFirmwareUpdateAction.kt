/*
 * A no-argument function object that first reloads the settings fragment's view-model settings. It
 * then swaps a new FirmwareUpdateFragment into the unicorn settings container with a fade. The
 * transaction joins the back stack as UPDATING_FIRMWARE, so back returns to the previous screen.
 * If the fragment has no activity, no transaction is created and every later transaction call is
 * skipped, so only the reload happens.
 */
package app.unicorn.settings

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment
import com.northstar.connect.R

class ShowFirmwareUpdateAction(val fragment: UnicornSettingsCommonFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.loadSettings()
        val activity = fragment.activity
        var fragmentManager : FragmentManager? = null
        activity?.let {
            fragmentManager = it.supportFragmentManager
        }
        var transaction: FragmentTransaction? = null
        activity?.let {
            fragmentManager?.let { fm ->
                transaction = fm.beginTransaction()
            }
        }
        val nextFrag: FirmwareUpdateFragment = FirmwareUpdateFragment()
        transaction?.replace(R.id.unicorn_settings_container, nextFrag, null)
        transaction?.addToBackStack("UPDATING_FIRMWARE")
        transaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction?.commit()
    }
}
