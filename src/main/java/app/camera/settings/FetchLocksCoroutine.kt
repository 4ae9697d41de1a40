/*
 * Fetches lock information through AutomationDeviceManager and logs when the list is non-empty.
 * Then, whatever the outcome, it clears the GeneralViewModel's result and reloads its settings.
 */
package app.camera.settings

import com.caldeto.tc2.core.data.model.Result
import logging.Logger2
import app.automation.AutomationDeviceManager

internal class FetchLocksCoroutine(private val viewModel: GeneralViewModel) {
  fun invokeSuspend() {
    val result = AutomationDeviceManager.fetchLocks()
    if (result is Result.Success) {
      if (result.data.lockInfo != null) {
        val lockInfoModels = result.data.lockInfo
        if (!lockInfoModels.isEmpty()) {
          Logger2.d(GeneralViewModel.TAG, "fetch locks for Unicorn is success")
        }
      }
    }

    // Runs on failure too, so the reload does not depend on the fetch result.
    viewModel.result.value = null
    viewModel.loadSettings()
  }
}
