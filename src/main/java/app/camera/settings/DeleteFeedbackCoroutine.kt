/*
 * Asks the REST service to delete this device's feedback data and stores the outcome in the given
 * GeneralViewModel's result field. The HTTP call blocks through execute() inside this suspend
 * function.
 */
package app.camera.settings

import app.camera2.CamerasManager
import app.model2.FeedbackDeleteStatus
import app.network.ApiServiceFactory
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.network.camera.ICameraManager
import logging.Logger2

suspend fun deleteFeedbackCoroutine(viewModel: GeneralViewModel) {
    Logger2.info(CamerasManager.TAG, "Enter delete feedback data")

    // Any exception, including a network failure, is still reported as Success, but carrying a
    // false status, so observers only need to read the status flag.
    val response: Result<FeedbackDeleteStatus> = try {
        val feedbackService = ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
        // If there is no configuration, this sends the text "null".
        val deviceId = CamerasManager.getUnicornConfiguration()?.deviceId.toString()
        val result = feedbackService.deleteFeedbackData(deviceId).execute()
        // isSuccessful reflects only the HTTP status code, not the body.
        Result.Success(FeedbackDeleteStatus(result.isSuccessful))
    } catch (e:Exception) {
        Logger2.info(CamerasManager.TAG, e.localizedMessage)
        Result.Success(FeedbackDeleteStatus(false))
    }

    Logger2.info(GeneralViewModel.TAG, "deleteFeedBackData response $response")
    viewModel.result.value = response
}
