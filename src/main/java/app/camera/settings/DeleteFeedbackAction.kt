package app.camera.settings

import kotlinx.coroutines.CoroutineScope

/**
 * The deletion of the camera's detection feedback (deleteFeedbackCoroutine) as a coroutine body,
 * as the settings' refresh action launches it; the answer arrives in the view model's result.
 */
class DeleteFeedbackCoroutine(
    private val viewModel: GeneralViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deleteFeedbackCoroutine(viewModel)
    }
}
