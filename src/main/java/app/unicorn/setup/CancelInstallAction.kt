/*
 * Shows the exit-install loader on the owning screen, then has stateHolder delete the device.
 */
package app.unicorn.setup

import com.northstar.connect.R

class CancelInstallAction(private val owner: ConnectivityStatusFragment) : () -> Unit {
    override fun invoke() {
        owner.showLoader(owner.getString(R.string.msg_exit_install))
        owner.stateHolder.deleteDevice()
    }
}
