/*
 * On refresh, when enabled and the fragment has camera info, posts a loading state and launches
 * DeleteFeedbackCoroutine for a DeviceSettingsViewModel on an IO-dispatched scope.
 */
package app.unicorn.settings

import app.camera.settings.DeleteFeedbackCoroutine
import app.camera.settings.DeviceSettingsViewModel
import app.common.ZoneStatusUtils
import dispatchers.IoDispatcher
import app.scope.ScopeFactory
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment

class SettingsRefreshAction(
    val refreshEnabled: Boolean,
    val fragment: UnicornSettingsCommonFragment
) : () -> Unit {
    override fun invoke() {
        // If refresh is disabled, cameraInfo is null, or the view model is another type, nothing
        // happens and no loading state is posted.
        if (refreshEnabled) {
            fragment.cameraInfo?.let {
                val viewModel = fragment.viewModel
                if (viewModel is DeviceSettingsViewModel) {
                    // Loading is posted before the coroutine is launched.
                    viewModel.resultState.postValue(Result.Loading)
                    ZoneStatusUtils.launchCoroutine(
                        ScopeFactory.create(IoDispatcher.dispatcher),
                        null,
                        DeleteFeedbackCoroutine(
                            viewModel,
                            null
                        ),
                        3
                    )
                }
            }
        }
    }
}
