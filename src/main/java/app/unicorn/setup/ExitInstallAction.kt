/*
 * Shows the exit-install loader on its owning screen, then deletes the device through stateHolder.
 */
package app.unicorn.setup

import com.northstar.connect.R

class ExitInstallAction(private val owner: ConnectivityStatusFragment) : () -> Unit {
    override fun invoke() {
        owner.showLoader("${owner.getString(R.string.msg_exit_install)}")
        owner.stateHolder.deleteDevice()
    }
}
