/*
 * Fetches a snapshot and the privacy-mode state for the current camera. From construction it
 * listens for "SNAPSHOTREADY" events, and a matching event cancels the pending timeout and starts
 * a bitmap download through CamerasManager. Every outcome reaches the caller through
 * snapshotCompletionBlock: download results, API key 1073 answers and their failures. The handler
 * and timeoutRunnable are shared with requestSnapshot, ResultPoster and SnapshotResultPoster.
 */
package app.symeza

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.SnapshotTimeoutTask
import app.api.error.ApiFailedException
import app.api2.SubscriptionCallback
import app.camera2.CamerasManager
import logging.Logger2
import settings.AppSettings
import app.snapshot.SnapshotResult
import app.snapshot.SnapshotStatus
import callback2.ResponseCallback
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.network.signalr.models.SignalREventResponse
import app.model2.UnicornDeviceRequest

class PrivacyModeRepository : SubscriptionCallback, ResponseCallback {

    /**
     * Bound to the main looper, so the timeout and every result posted by the posters run on the
     * main thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Must be assigned before any result can arrive. Only onResponse2 checks this; the other paths
     * throw UninitializedPropertyAccessException if it is unset.
     */
    lateinit var snapshotCompletionBlock: (SnapshotResult) -> Unit

    /**
     * requestSnapshot posts this task with a 30000 ms delay, and onResponse2 removes it when the
     * matching event arrives.
     */
    val timeoutRunnable = SnapshotTimeoutTask(13, this)

    init {
        // Because the subscription starts in init, each new instance receives "SNAPSHOTREADY"
        // events on the IO dispatcher as soon as it is created.
        EventsBroadcaster.startCallJob("SNAPSHOTREADY", DispatcherType.IO, this)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    override fun onSubscribed(objectType: Int) {
        Logger2.log("p", "onStarting: $objectType")
    }

    override fun onError2(objectType: Int, errorDetails: Exception?): Boolean {
        Logger2.log("p", "onCompletedWithError: ${errorDetails?.message}")
        return false
    }

    override fun onLoadingStarted() {
        Logger2.log("p", "SignalR Initialized")
    }

    override fun onLoadingFinished() {
        Logger2.log("p", "SignalR Initialized")
    }

    override fun onApiFailed(apiKey: Int, error: ApiFailedException?) {
        Logger2.log("p", "onCompletedWithError: ${error?.resultCode}")
        // Only apiKey 1073 produces a result. Failures of any other key are only logged, and no
        // result is delivered.
        return when (apiKey) {
            1073 -> {
                snapshotCompletionBlock(SnapshotResult(status = SnapshotStatus.PrivacyModeFailure))
            }
            else -> {}
        }
    }

    override fun onUpdateRequired() {
        Logger2.log("p", "SignalR Connected")
    }

    /**
     * Fetches the snapshot by the configuration's device id; with no configuration,
     * SnapshotFailure is reported immediately.
     */
    fun downloadSnapshot() {
        AppSettings.getInstance().let {
            Logger2.log("p", "macid: ${it.macId}")
        }

        val unicornConfiguration = CamerasManager.getUnicornConfiguration()
        if (unicornConfiguration != null) {
            CamerasManager.requestSnapshot(
                unicornConfiguration.deviceId,
                SnapshotDownloadCallback(this), false
            )
        } else {
            // With no configuration, failure is reported synchronously on the calling thread.
            snapshotCompletionBlock(
                SnapshotResult(status = SnapshotStatus.SnapshotFailure)
            )
        }
    }

    override fun onResponse2(model: BaseResponseModel?) {
        Logger2.log("p", "onDataReceived $model")
        // Events that arrive before a completion block is set are dropped.
        if (!this::snapshotCompletionBlock.isInitialized) return
        // The objectType comparison ignores case, so "snapshotready" also matches.
        if (!model?.objectType.isNullOrEmpty() && model?.objectType?.equals("SNAPSHOTREADY", true)!!) {
            // Only the snapshot event for the current camera is handled
            if (model is SignalREventResponse) {
                val entityInfo = model.entityInfo
                val entityId = entityInfo?.entityId
                // Example: entityId "42" with cameraId 42 cancels the timeout and starts the
                // download. A different or null id falls through to the ignore log.
                if (entityId != null && entityId.toLong() == AppSettings.getInstance().cameraId) {
                    // Removing the timeout first keeps it from firing after the event has been
                    // handled.
                    handler.removeCallbacks(timeoutRunnable)
                    downloadSnapshot()
                    // Returning here skips the "ignore" log below.
                    return
                }
            }
            Logger2.log("p", "ignore SignalR event")
        }
    }

    override fun onCompleted(response: BaseResponseModel?) {
        Logger2.log("p", "response.getApiKey():${response?.apiKey}")
        // Only key 1073 is handled, and the cast requires its response to be
        // UnicornDeviceRequest, otherwise ClassCastException.
        if (response != null && 1073 == response.apiKey) {
            val responseModel = response as UnicornDeviceRequest
            snapshotCompletionBlock(
                SnapshotResult(status = SnapshotStatus.Success, privacyModeEnabled = responseModel.enabled)
            )
        }
    }
}
