/*
 * Routes event-related client requests to backend calls by their apiKey and sends the results back
 * to subscribers. EventsDataManager is a lazily created singleton. Its handle method casts each
 * request to the type its key implies, picks a per-request callback or the shared EventsCallback,
 * and then either enqueues an IEventsManager or IVideoRestManager call or hands the work to a
 * helper. Video-URL requests are split again by event type. EventsCallback's three methods each
 * forward what they receive to SubscriptionManager.
 */
package app.events

import android.util.Log
import app.api.error.ApiFailedException
import app.api2.SubscriptionManager
import app.cache.error.CacheClearedException
import app.camera2.CamerasManager
import app.events2.AcknowledgeAllEventsTask
import app.events2.AwarenessEventsTask
import app.events2.EventTypeFilterTask
import app.events2.EventsFetcher
import app.events2.UpdateEventLockStateTask
import app.events2.ViewAwarenessEventTask
import app.home3.HomeApiHandler
import app.network.NetworkCoroutine
import app.network.ApiServiceFactory
import app.request2.ClientRequest
import app.video.callback.ResultCallback
import app.video.url.AioVideoUrlCallback
import app.video.url.VideoUrlCallback
import app.video.url.SnapshotUrlCallback
import app.video.url.PelvoVikVideoUrlCallback
import app.video.url.VideoUrlHelper
import api.request.EventDeleteRequest
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.request.events.AcknowledgeAllEventsRequest
import com.caldeto.tc2.core.data.model.request.events.EventRequest
import com.caldeto.tc2.core.data.model.request.events.EventTypeFilterRequest
import com.caldeto.tc2.core.data.model.request.events.UpdateFavoriteEventRecordStateRequest
import com.caldeto.tc2.core.data.model.request.events.ViewAwarenessEventRequest
import com.caldeto.tc2.core.data.model.request.location.GetLocationRequest
import com.caldeto.tc2.core.data.model.request.video.VideoUrlRequest
import com.caldeto.tc2.network.events.IEventsManager
import com.caldeto.tc2.network.ipvideo.IVideoRestManager
import config.AppConfig
import download.DownloadRequestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.RequestHandler
import logging.Logger2
import session.SessionManager

/**
 * Requests reach this class through the RequestHandler contract, by way of handle. The class keeps
 * no per-request state, and its only field is the shared callback.
 */
class EventsDataManager : RequestHandler() {
    // singleton instance
    companion object {
        @JvmField
        var mDataManager: EventsDataManager? = null

        const val TAG = "EventsDataManager"

        /**
         * @return The instance of [EventsDataManager] class
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): EventsDataManager {
            if (mDataManager == null) {
                mDataManager = EventsDataManager()
            }
            return mDataManager!!
        }
    }

    /**
     * One EventsCallback is shared by the delete (136), video-URL (57, 58) and download (77)
     * branches. Their results all flow through it to SubscriptionManager, rather than through a
     * callback made for each request.
     */
    @JvmField
    val callback = EventsCallback()

    /**
     * The caller must pass the request subclass that matches its apiKey. Each branch casts with
     * as, which throws ClassCastException on a mismatch. An unknown key only logs and starts
     * nothing.
     */
    override fun handle(clientRequest: BaseRequestModel) {
        when (clientRequest.apiKey) {
            // Keys 1005, 1001 and 1026 all use EventsFetcher.getEvents. Only the callback differs:
            // 1005 gets EventDataCallback, while 1001 and 1026 share EventsRequestCallback.
            1005 -> {
                val eventRequest = clientRequest as EventRequest
                EventsFetcher.getEvents(eventRequest, EventDataCallback(eventRequest))
            }

            1001,
            1026 -> {
                val eventRequest = clientRequest as EventRequest
                EventsFetcher.getEvents(eventRequest, EventsRequestCallback(eventRequest))
            }

            1006 -> {
                val eventTypeFilterRequest = clientRequest as EventTypeFilterRequest
                val eventsFilterCallback = EventsFilterCallback(eventTypeFilterRequest)

                Logger2.debug("c", "Enter getEventsFilter")
                // The filter task is wrapped in NetworkCoroutine with the request's retry count.
                // isSerial decides how execute schedules it.
                NetworkCoroutine(
                    eventTypeFilterRequest.getmNumberOfRetries(),
                    EventTypeFilterTask(eventTypeFilterRequest, eventsFilterCallback, clientRequest)
                ).execute(clientRequest.isSerial)
                Logger2.debug("c", "Exit getEvents")
            }

            1007 -> {
                val updateFavoriteEventRecordStateRequest =
                    clientRequest as UpdateFavoriteEventRecordStateRequest
                val favoriteLockStateCallback =
                    UpdateFavoriteLockStateCallback(updateFavoriteEventRecordStateRequest)

                Logger2.debug("c", "Enter updateEventRecordLockState")
                // If getting the service throws CacheClearedException, this return leaves handle
                // altogether. No call is enqueued, favoriteLockStateCallback is never invoked, and
                // the exit log below is skipped.
                val manager = try {
                    ApiServiceFactory.getService(IEventsManager::class.java)
                } catch (e: CacheClearedException) {
                    Logger2.error("c", "CacheClearedException")
                    return
                }
                // UpdateEventLockStateTask is the enqueued Retrofit-style callback. It receives
                // the retry count and the per-request callback, so any retrying and reporting
                // happen there, not in this method.
                manager.putFavEventRecord(
                    updateFavoriteEventRecordStateRequest.eventRecordId.toString(),
                    updateFavoriteEventRecordStateRequest.filterClass,
                    updateFavoriteEventRecordStateRequest.isLocked
                ).enqueue(
                    UpdateEventLockStateTask(
                        clientRequest.getmNumberOfRetries(),
                        favoriteLockStateCallback,
                        clientRequest
                    )
                )
                Logger2.debug("c", "Exit updateEventRecordLockState")
            }

            // Only a general ClientRequest is needed here. The callback is given the untyped
            // clientRequest, while the task gets the cast one.
            1064 -> {
                val awarenessEventsRequest = clientRequest as ClientRequest
                val awarenessEventsCallback = AwarenessEventsCallback(clientRequest)

                Logger2.debug("c", "Enter GetAwarenessEvents")
                run enqueue@{
                    val manager = try {
                        ApiServiceFactory.getService(IEventsManager::class.java)
                    } catch (e: CacheClearedException) {
                        Logger2.error("c", "CacheClearedException")
                        return@enqueue
                    }
                    // The location id comes from the current SessionManager session, not from the
                    // request. Only the device id is taken from the request.
                    manager.getAwarenessEvents(
                        SessionManager.getLocationId().toString(),
                        awarenessEventsRequest.deviceId.toString()
                    ).enqueue(
                        AwarenessEventsTask(
                            awarenessEventsRequest.getmNumberOfRetries(),
                            IntArray(0),
                            awarenessEventsCallback,
                            awarenessEventsRequest
                        )
                    )
                }
                Log.i(TAG, "Exit getAwarenessEvents")
            }

            // 1065 passes acknowledgeAllEventsRequest twice: its locationId and deviceId are
            // separate arguments, and the whole request is the third argument to
            // putAcknowledgeAll.
            1065 -> {
                val acknowledgeAllEventsRequest = clientRequest as AcknowledgeAllEventsRequest
                val acknowledgeAllEventsCallback =
                    AcknowledgeAllEventsCallback(acknowledgeAllEventsRequest)

                Logger2.info("c", "Enter putAcknowledgeAllEvents")
                val manager = try {
                    ApiServiceFactory.getService(IEventsManager::class.java)
                } catch (e: CacheClearedException) {
                    Logger2.error("c", "CacheClearedException")
                    return
                }
                manager.putAcknowledgeAll(
                    acknowledgeAllEventsRequest.locationId,
                    acknowledgeAllEventsRequest.deviceId,
                    acknowledgeAllEventsRequest
                ).enqueue(
                    AcknowledgeAllEventsTask(
                        acknowledgeAllEventsRequest.getmNumberOfRetries(),
                        IntArray(0),
                        acknowledgeAllEventsCallback,
                        acknowledgeAllEventsRequest
                    )
                )
            }

            1066 -> {
                // 1066 sends locationId, deviceId and eventRecordId as strings to
                // viewAwarenessEvent. Its result goes to ViewAwarenessEventCallback through
                // ViewAwarenessEventTask.
                val viewAwarenessEventRequest = clientRequest as ViewAwarenessEventRequest
                val viewAwarenessEventCallback =
                    ViewAwarenessEventCallback(viewAwarenessEventRequest)

                Logger2.info("c", "Enter putAcknowledgeAllEvents")
                val manager = try {
                    ApiServiceFactory.getService(IEventsManager::class.java)
                } catch (e: CacheClearedException) {
                    Logger2.error("c", "CacheClearedException")
                    return
                }
                manager.viewAwarenessEvent(
                    viewAwarenessEventRequest.locationId.toString(),
                    viewAwarenessEventRequest.deviceId.toString(),
                    viewAwarenessEventRequest.eventRecordId.toString()
                ).enqueue(
                    ViewAwarenessEventTask(
                        viewAwarenessEventRequest.getmNumberOfRetries(),
                        IntArray(0),
                        viewAwarenessEventCallback,
                        viewAwarenessEventRequest
                    )
                )
            }


            136 -> {
                Logger2.info("h", "Enter getVideoURL")
                val manager = try {
                    // Unlike the other branches, delete uses the secondary service. Its result
                    // goes to the shared callback through VideoUrlCallback.
                    ApiServiceFactory.getSecondaryService(IVideoRestManager::class.java)
                } catch (e: CacheClearedException) {
                    Logger2.error("h", "CacheClearedException")
                    return
                }
                // The cast comes after the service lookup, so a mismatched request type only
                // throws once a service has been obtained. AppConfig.isEmea() is passed along with
                // the device id and the request.
                val eventDeleteRequest = clientRequest as EventDeleteRequest
                manager.deleteEvent(eventDeleteRequest.getDeviceId(), eventDeleteRequest, AppConfig.isEmea())
                    .enqueue(
                        VideoUrlCallback(
                            clientRequest.getmNumberOfRetries(),
                            eventDeleteRequest,
                            callback,
                            clientRequest
                        )
                    )
            }

            // Location info is fetched by HomeApiHandler, which reports to a LocationInfoCallback
            // built around the original request.
            11 -> {
                HomeApiHandler.fetchLocationInfo(
                    LocationInfoCallback(clientRequest),
                    clientRequest as GetLocationRequest
                )
            }

            57, 58 -> {
                // Keys 57 and 58 share all of this logic. The Long eventType is turned into an Int
                // for the when below. The else branch compares it as a Long again, for example
                // 11002L.
                val eventRequest = clientRequest as VideoUrlRequest
                // the way the video URL is resolved depends on the event type
                when (eventRequest.eventRecord.eventType.toInt()) {
                    20505, 20506, 20527,
                    20100, 20101, 20102,
                    20515, 20516, 20517, 20518, 20519 -> {
                        VideoUrlHelper.getEventVideoURL(callback, clientRequest)
                    }

                    // Example: eventType 20512 with originator "tms" on a non-EMEA build goes to
                    // getMediaVideoURL, because the comparison ignores case. The same event with
                    // any other originator outside EMEA goes to getEventVideoURL.
                    20512, 20520 -> {
                        if (AppConfig.isEmea() ||
                            eventRequest.eventRecord.originator.equals("TMS", ignoreCase = true)
                        ) {
                            VideoUrlHelper.getMediaVideoURL(callback, clientRequest)
                        } else {
                            VideoUrlHelper.getEventVideoURL(callback, clientRequest)
                        }
                    }

                    // For 60003 and 60005, the PIR event record is requested by eventRecordId
                    // together with the literal "additionalInfo". AioVideoUrlCallback then reports
                    // to the shared callback.
                    60003, 60005 -> {
                        Logger2.debug("h", "Enter getAioVideoURL")
                        val manager = try {
                            ApiServiceFactory.getService(IVideoRestManager::class.java)
                        } catch (e: CacheClearedException) {
                            Logger2.error("h", "CacheClearedException")
                            return
                        }
                        manager.getVideoPirEventRecord(
                            eventRequest.eventRecord.eventRecordId,
                            "additionalInfo"
                        ).enqueue(
                            AioVideoUrlCallback(
                                clientRequest.getmNumberOfRetries(),
                                callback,
                                clientRequest,
                                eventRequest
                            )
                        )
                        Logger2.debug("h", "Exit getAioVideoURL")
                    }

                    else -> {
                        // The checks run in a fixed order: snapshot types, then a present mediaId,
                        // then the partner camera lookup. Example: an event of type 20600 that
                        // also has a mediaId takes the snapshot path, and getMediaVideoURL is
                        // never reached.
                        val eventType = eventRequest.eventRecord.eventType
                        // snapshot events: the URL is looked up from the media id in the background
                        if (11002L == eventType || 20600L == eventType || 20521L == eventType) {
                            val deviceId = eventRequest.eventRecord.deviceId
                            val mediaId = eventRequest.eventRecord.mediaId
                            val snapshotUrlCallback =
                                SnapshotUrlCallback(eventRequest, callback, clientRequest)
                            // A new IO-dispatcher scope is made for each request and never stored,
                            // so nothing here can cancel the work. handle returns at once, and the
                            // URL later arrives through SnapshotUrlCallback.
                            CoroutineScope(Dispatchers.IO).launch {
                                CamerasManager.loadSnapshotEventUrl(deviceId, mediaId, snapshotUrlCallback)
                            }
                            return
                        }
                        // isNullOrEmpty treats an empty mediaId like a missing one. Such an event
                        // falls through to the partner camera request below.
                        if (!eventRequest.eventRecord?.mediaId.isNullOrEmpty()) {
                            VideoUrlHelper.getMediaVideoURL(callback, clientRequest)
                            return
                        }
                        Logger2.info("h", "Enter getVideoURL")
                        val manager = try {
                            ApiServiceFactory.getService(IVideoRestManager::class.java)
                        } catch (e: CacheClearedException) {
                            Logger2.error("h", "CacheClearedException")
                            return
                        }
                        // This is the last resort for events with no mediaId. It asks for the
                        // partner camera URL by the request's locationId and the record's
                        // eventRecordId. PelvoVikVideoUrlCallback handles the reply and the
                        // retries.
                        manager.getPartnerCameraVideoUrl(
                            eventRequest.locationId,
                            eventRequest.eventRecord.eventRecordId
                        ).enqueue(
                            PelvoVikVideoUrlCallback(
                                clientRequest.getmNumberOfRetries(),
                                callback,
                                clientRequest,
                                eventRequest
                            )
                        )
                        Logger2.info("h", "Exit getVideoURL")
                    }
                }
            }

            77 -> {
                // Downloads are handed to DownloadRequestHelper with the shared callback, so
                // download results also reach SubscriptionManager.
                DownloadRequestHelper.download(callback, clientRequest)
            }

            else -> Logger2.info(TAG, "Invalid Subscription ID")
        }
    }

    /**
     * This adapts ResultCallback to SubscriptionManager. Both failure paths publish under the
     * subscription id they are given. Success publishes only the response model, with no id.
     */
    class EventsCallback : ResultCallback {
        override fun onApiError(subscriptionId: Int, failureException: ApiFailedException) {
            Logger2.error(TAG, "Entered  onApiFailure ")
            SubscriptionManager.publish(subscriptionId, failureException)
        }

        /**
         * failureException may be null, and it is passed to publish unchanged.
         */
        override fun onFailure5(subscriptionID: Int, failureException: Exception?) {
            Logger2.error(TAG, "Entered  onExceptionReceived ")
            SubscriptionManager.publish(subscriptionID, failureException)
        }

        override fun onSuccess(model: BaseResponseModel) {
            Logger2.debug(TAG, "Entered onDataReceived ")
            SubscriptionManager.publish(model)
        }
    }
}
