/*
 * Fetches a snapshot event from CamerasManager and forwards Success or Error to a ResultCallback,
 * launched on ViewFinder.scope(); errors carry operation id 57.
 */
package app.camera2

import util.ViewFinder
import app.api.error.ApiFailedException
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Result
import kotlinx.coroutines.launch

suspend fun getSnapshotEvent(timestamp: Long, grantId: String, callback: ResultCallback) {
    // Other result types are dropped without calling the callback.
    when (val result = CamerasManager.fetchUnicornSnapshot(timestamp, grantId)) {
        is Result.Success -> returnSuccess(result.data, callback)
        is Result.Error   -> returnError(57, result.exception, callback)
        else              -> {}
    }
}

private fun returnSuccess(data: BaseResponseModel?, callback: ResultCallback) {
    ViewFinder.scope().launch { callback.onSuccess(data) }
}

private fun returnError(opId: Int, e: Exception, callback: ResultCallback) {
    // An error that is not an ApiFailedException is passed on as null.
    ViewFinder.scope().launch { callback.onApiError(opId, e as? ApiFailedException) }
}
