/*
 * Fetches a clip URL from CamerasManager and delivers the outcome to a ResultCallback, launched on
 * ViewFinder.scope() instead of the caller's context. Success and Error map to onSuccess and
 * onApiError, both with operation id 57, and the class lets the fetch be handed over as a suspend
 * block on a CoroutineScope.
 */
package app.camera2

import util.ViewFinder
import app.api.error.ApiFailedException
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Result
import kotlinx.coroutines.launch

suspend fun getPelvoVikGen5ClipUrl(eventTimeMillis: Long, grantId: String, callback: ResultCallback) {
    // Any result besides Success or Error still reaches the callback, through onFailure5 with a
    // plain Exception.
    when (val result = CamerasManager.getClipUrl(eventTimeMillis, grantId)) {
        is Result.Success -> returnSuccess(result.data, callback)
        is Result.Error   -> returnError(57, result.exception, callback)
        else              -> returnFailed(57, callback)
    }
}

private fun returnSuccess(data: BaseResponseModel?, callback: ResultCallback) {
    ViewFinder.scope().launch { callback.onSuccess(data) }
}

private fun returnError(opId: Int, e: Exception, callback: ResultCallback) {
    // An exception that is not an ApiFailedException reaches onApiError as null.
    ViewFinder.scope().launch { callback.onApiError(opId, e as? ApiFailedException) }
}

private fun returnFailed(opId: Int, callback: ResultCallback) {
    ViewFinder.scope().launch { callback.onFailure5(opId, Exception()) }
}

/**
 * The clip URL fetch as a launch block: the clip of a device's media (getPelvoVikGen5ClipUrl),
 * reported to the callback.
 */
class PelvoVikClipUrlCall(
    private val deviceId: Long,
    private val mediaId: String?,
    private val callback: ResultCallback
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        getPelvoVikGen5ClipUrl(deviceId, mediaId.orEmpty(), callback)
}
