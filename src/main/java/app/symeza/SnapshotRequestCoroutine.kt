/*
 * Asks the backend to capture a snapshot for one device, then arms a timeout while
 * PrivacyModeRepository waits for the matching "SNAPSHOTREADY" event. The request goes through
 * CamerasManager.executeRequest, and its result decides whether to wait or fail.
 * SnapshotRequestCoroutine wraps this call in a suspend lambda for launching in a coroutine.
 */
package app.symeza

import api.request.GenericOperationRequest
import app.camera2.CamerasManager
import logging.Logger2
import app.snapshot.SnapshotResult
import app.snapshot.SnapshotStatus
import com.caldeto.tc2.core.data.model.Result
import device.config.ValueConfig

fun PrivacyModeRepository.requestSnapshot(deviceId: String) {
    Logger2.log("p", "requestSnapshot for deviceId = $deviceId")

    val valueConfig = ValueConfig("snapshot")
    val unicornDeviceRequest = GenericOperationRequest(1058, valueConfig, "home.do.clipcapture", deviceId)
    val response = CamerasManager.executeRequest(unicornDeviceRequest)
    // Only a Result.Success counts. Any other result reports SnapshotFailure immediately, and no
    // timeout is armed.
    val success = response is Result.Success
    if (success) {
        Logger2.log("p", "requestSnapshot api success")
        Logger2.log("p", "SignalR Timer started")
        // Unless onResponse2 removes it on a matching event, timeoutRunnable runs after 30
        // seconds.
        handler.postDelayed(timeoutRunnable, 30000L)
    } else {
        Logger2.log("p", "requestSnapshot api failed")
        snapshotCompletionBlock(SnapshotResult(status = SnapshotStatus.SnapshotFailure))
    }

    Logger2.log("p", "ClipRecord Api result is Successful: $success")
}

/**
 * The coroutine body the privacy screen launches on the IO dispatcher: asks for a snapshot of the
 * camera [deviceId]; the answer reaches the repository's snapshotCompletionBlock.
 */
class SnapshotRequestCoroutine(
    private val deviceId: String,
    private val repository: PrivacyModeRepository
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the whole body is the request.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        repository.requestSnapshot(deviceId)
    }
}
