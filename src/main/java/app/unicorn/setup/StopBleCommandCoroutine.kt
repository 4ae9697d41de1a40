package app.unicorn.setup

import android.app.Activity
import app.ble.BleCommandExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stops the BLE command execution, then on the main thread dismisses the progress dialog
 * and finishes the activity with [Activity.RESULT_OK].
 */
suspend fun UnicornWifiSetupFragment.stopBleCommandExecution() {
    // Runs on the caller's dispatcher. Only the UI steps below are moved to the main thread.
    BleCommandExecutor.stop(BleCommandExecutor.activeCommand)

    // Dismissing the dialog and finishing the activity must happen on the main thread.
    withContext(Dispatchers.Main) {
        dismissProgressDialog()
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
}

/** The step the Wi-Fi-changed branch launches on the IO dispatcher (see stopBleCommandExecution). */
suspend fun StopBleCommandCoroutine(fragment: UnicornWifiSetupFragment) = fragment.stopBleCommandExecution()
