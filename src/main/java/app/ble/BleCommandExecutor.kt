package app.ble

import app.symeza.BleNetworkLogic

/**
 * Runs the camera set-up's BLE commands through the one camera link (BleNetworkLogic) and stops
 * them: stopping drops the pending command and its timeout and closes the link.
 */
object BleCommandExecutor {

    /** The link whose commands are running, or null when no camera set-up has started one. */
    val activeCommand: BleNetworkLogic?
        get() = BleNetworkLogic.getInstance()

    fun stop(command: BleNetworkLogic?) {
        command?.resetData()
        command?.stopBlePairing()
    }
}
