/*
 * Drives camera unregistration for a summary view: makeDeleteDeviceApiCall sends the delete
 * request, and fetchStatusApiCall then polls the device status until the server reports it
 * unregistered, the attempts run out or a 403 error arrives, refreshing the view in those cases.
 * attachView must run first, since the request needs the view's summary fragment and refresh goes
 * through the view. The fetchDeviceStatus extension turns a success without data into an error, so
 * the poll loop only sees real status records.
 */
package app.symeza

import api.request.DeviceIdRequest
import app.api.error.ApiFailedException
import app.api2.SubscriptionManager
import app.camera.callbacks.CameraRequestHandler
import app.camera2.CamerasManager
import app.model2.DeviceStatus
import app.unicorn.presenter.UnicornSummaryView
import app.view3.MvpView
import com.caldeto.tc2.core.data.model.Result
import kotlinx.coroutines.delay
import logging.Logger2
import presenter.BasePresenter2

class UnicornSettingsPresenter : BasePresenter2() {

    private var view: UnicornSummaryView? = null
    private val tag = UnicornSettingsPresenter::class.java.simpleName

    /**
     * pollIntervalMillis is the pause before refreshing after an unregistered reply; maxPollCount
     * decides which attempt turns on refresh fetching and which one gives up.
     */
    private val pollIntervalMillis = 3000L
    private val maxPollCount = 3

    /**
     * Any other non-null type throws ClassCastException; passing null detaches the view.
     */
    override fun attachView(view: Any?) {
        this.view = view as UnicornSummaryView?
    }

    override fun getView(): MvpView? {
        return view
    }

    suspend fun fetchStatusApiCall(locationId: Int) {

        // Set once the next-to-last poll still has no "Unregistered" status.
        var isLastAttempt = false

        // Each of the three attempts waits 10 seconds before fetching, so a full run takes at
        // least 30 seconds.
        for (attempt in 1..3) {
            delay(10000L)
            Logger2.d(tag, "fetchStatusApiCall polling count = $attempt")

            val result = CamerasManager.fetchDeviceStatus(locationId, isLastAttempt)
            Logger2.d(tag, "statusResponse status: $result")

            when (result) {
                is Result.Success -> {
                    Logger2.d(tag, "statusResponse status date: ${result.data}")
                    Logger2.d(tag, "statusResponse status date: ${result.data.status}")
                    Logger2.d(tag, "statusResponse status data check: ${result.data.status?.equals("Unregistered", true)}")

                    if (result.data.status?.equals("Unregistered", true) == true) {
                        // When the fetch already ran with refresh on, the extra refresh fetch is
                        // skipped; its result is not read.
                        if (!isLastAttempt) {
                            CamerasManager.fetchDeviceStatus(locationId, true)
                        }
                        delay(pollIntervalMillis)
                        view?.refresh()
                        return
                    }

                    // Example: attempt 2 sets isLastAttempt so attempt 3 fetches with refresh on;
                    // if attempt 3 is still not unregistered, the view is refreshed and polling
                    // stops.
                    if (attempt == maxPollCount - 1) {
                        isLastAttempt = true
                    } else if (attempt >= maxPollCount) {
                        Logger2.d(tag, "API not returning registered status")
                        view?.refresh()
                        return
                    }
                }

                is Result.Error -> {
                    val exception = result.exception

                    // Only a 403 ends polling early; other errors, and Loading, move on to the
                    // next attempt, and if all attempts end that way the view is never refreshed.
                    if (exception is ApiFailedException && exception.resultCode == 403) {

                        CamerasManager.fetchDeviceStatus(locationId, true)

                        view?.refresh()
                        return
                    }
                }

                else -> {}
            }
        }
    }




    /** Asks the server to delete (unregister) the camera with this device id. */
    fun unregisterCamera(deviceId: Long) = makeDeleteDeviceApiCall(deviceId.toInt())

    /** The delete of this device was accepted: polls its status until it reads unregistered. */
    suspend fun processEvent(deviceId: Int) = fetchStatusApiCall(deviceId)

    fun makeDeleteDeviceApiCall(locationId: Int) {
        // Without an attached view no request is made, because the request needs its summary
        // fragment.
        if(view == null) {
            Logger2.d(tag, "makeDeleteDeviceApiCall - unicornSettingsView is null")
            return
        }

        SubscriptionManager.makeRequest(DeviceIdRequest(locationId.toString()),
            CameraRequestHandler.getInstance(), view!!.getSummaryFragment())
    }

}

/**
 * The device status as the settings presenter polls it: a reply without a status record is an
 * error rather than a success without data.
 */
fun CamerasManager.fetchDeviceStatus(deviceId: Int, isRefresh: Boolean): Result<DeviceStatus> =
    when (val result = getDeviceStatus(deviceId, isRefresh)) {
        is Result.Success -> result.data?.let { Result.Success(it) } ?: Result.Error(Exception("no device status"))
        is Result.Error -> result
        // Loading passes through unchanged; the poll loop ignores it and moves to the next
        // attempt.
        Result.Loading -> Result.Loading
    }
