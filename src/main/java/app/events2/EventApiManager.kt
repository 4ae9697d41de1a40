/*
 * Calls IEventsManager in two ways. fetchEvents hands back an unexecuted Retrofit Call for the
 * caller to run, or null when a cache clear prevents getting the service. getDispatchEvents runs
 * its own call on an IO coroutine and reports the outcome through a callback. Both get the service
 * from ApiServiceFactory on every call.
 */
package app.events2

import app.cache.error.CacheClearedException
import logging.Logger2
import app.network.ApiServiceFactory
import app.network.base.BaseApiManager
import com.caldeto.tc2.core.data.model.request.events.DispatchEventsRequest
import com.caldeto.tc2.core.data.model.request.events.EventRequest
import com.caldeto.tc2.core.data.model.response.events.DispatchEventsResponse
import com.caldeto.tc2.network.events.IEventsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Call
import java.io.IOException

object EventApiManager : BaseApiManager(0) {
    private val TAG: String = EventApiManager::class.java.simpleName
    /**
     * Each request field is passed straight through in the order the service method takes it, and
     * the two ids are sent as strings, so locationId 42 becomes "42". Nothing goes over the
     * network until the caller executes or enqueues the returned Call.
     */
    fun fetchEvents(eventRequest: EventRequest): Call<*>? {
        val iEventsManager: IEventsManager = try {
            ApiServiceFactory.getService(IEventsManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.warn(TAG, "CacheClearedException")
            // Callers must treat null as meaning that no request was built.
            return null
        }
        return iEventsManager.getEvents(
            eventRequest.locationId.toString(),
            eventRequest.deviceId.toString(),
            eventRequest.filterClass,
            eventRequest.maxRecords,
            eventRequest.selectedEventFilter,
            eventRequest.isShowHidden,
            eventRequest.isShowLocked,
            eventRequest.startDateTime,
            eventRequest.endDateTime,
            eventRequest.dateFormat,
            eventRequest.timeFormat,
            eventRequest.sortOrder,
            eventRequest.lastEventIdReceived,
            eventRequest.partitionIds
        )
    }

    /**
     * The callback always runs on the main thread. A cleared cache yields false with an empty
     * list. Otherwise it gets the HTTP success flag and the body, which Retrofit leaves null for
     * unsuccessful responses. A network failure yields false with null.
     */
    fun getDispatchEvents(
        locationId: Long,
        request: DispatchEventsRequest,
        callback: (Boolean, ArrayList<DispatchEventsResponse>?) -> Unit
    ) {
        // The blocking call runs off the main thread; the result is delivered on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val manager: IEventsManager = try {
                ApiServiceFactory.createService(IEventsManager::class.java)
            } catch (e: CacheClearedException) {
                Logger2.warn(TAG, "deleteClip caught cache clear exception")
                MainScope().launch {
                    callback(false, ArrayList())
                }
                // Returning here ensures the network call below never runs once the failure
                // callback has been queued.
                return@launch
            }
            val response = try {
                // execute() blocks the IO thread until the response arrives. Non-2xx responses
                // return normally instead of throwing, so only transport errors reach the catch
                // below.
                manager.getDispatchEvents(locationId.toString(), request).execute()
            } catch (e: IOException) {
                Logger2.warn(TAG, "getDispatchEvents network failure")
                MainScope().launch {
                    callback(false, null)
                }
                return@launch
            }
            MainScope().launch {
                callback(response.isSuccessful, response.body())
            }
        }
    }
}
