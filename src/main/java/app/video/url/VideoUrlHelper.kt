/*
 * Starts requests for event video URLs by two routes, and both return before the answer arrives.
 * getLegacyVideoUrl asks the REST service by location and event record id, then enqueues the call
 * with VideoEventUrlCallback. fetchVideoUrl launches PelvoVikClipUrlCall on a new IO scope with
 * the device id, the media id and a PelvoVikGen5UrlCallback. getEventVideoURL and getMediaVideoURL
 * simply forward to these two. ApiError is the failure value handed to ResultCallback.onFailure5.
 */
package app.video.url

import app.analytics.AppHelper
import app.api.error.ApiFailedException
import app.cache.error.CacheClearedException
import app.camera2.PelvoVikClipUrlCall
import logging.Logger2
import app.network.ApiServiceFactory
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.request.video.VideoUrlRequest
import com.caldeto.tc2.network.ipvideo.IVideoRestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoUrlHelper : AppHelper() {
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun getLegacyVideoUrl(resultCallback: ResultCallback, tcRequestModel: BaseRequestModel) {
            Logger2.debug("h", "Enter getLegacyVideoURL")
            // tcRequestModel must be a VideoUrlRequest, because any other model throws
            // ClassCastException here.
            val tcVideoUrlRequestModel = tcRequestModel as VideoUrlRequest
            val videoRestClient: IVideoRestManager
            try {
                videoRestClient = ApiServiceFactory.createService(IVideoRestManager::class.java)
            } catch (e: CacheClearedException) {
                Logger2.error("h", "CacheClearedException")
                return
            }
            val callProxy = videoRestClient.getVideoEventURL(
                    tcVideoUrlRequestModel.locationId, tcVideoUrlRequestModel.eventRecord.eventRecordId, 1.toString())
            callProxy.enqueue(
                    VideoEventUrlCallback(tcVideoUrlRequestModel.apiKey, resultCallback, tcRequestModel,
                            tcVideoUrlRequestModel))
            Logger2.info("h", "Exit getVideoURL")
        }

        /**
         * Fetches the clip URL for the event's device and media on Dispatchers.IO. This returns at
         * once, and PelvoVikGen5UrlCallback delivers the result.
         */
        @JvmStatic
        fun fetchVideoUrl(resultCallback: ResultCallback, tcRequestModel: BaseRequestModel) {
            val tcVideoUrlRequestModel = tcRequestModel as VideoUrlRequest
            val scrubberUrlCallback = PelvoVikGen5UrlCallback(tcVideoUrlRequestModel, resultCallback, tcRequestModel)
            // Each call builds a new scope with its own Job and keeps no reference to it, so
            // nothing here can cancel the launched call.
            val coroutineScope = CoroutineScope(Dispatchers.IO)
            coroutineScope.launch(block =
                    PelvoVikClipUrlCall(tcVideoUrlRequestModel.eventRecord.deviceId,
                            tcVideoUrlRequestModel.eventRecord.mediaId, scrubberUrlCallback))
        }

        /** The video URL of an event, asked of the server by location and event record. */
        @JvmStatic
        fun getEventVideoURL(resultCallback: ResultCallback, tcRequestModel: BaseRequestModel) =
            getLegacyVideoUrl(resultCallback, tcRequestModel)

        /** The video URL of an event's media (its device and media id). */
        @JvmStatic
        fun getMediaVideoURL(resultCallback: ResultCallback, tcRequestModel: BaseRequestModel) =
            fetchVideoUrl(resultCallback, tcRequestModel)
    }

    class ApiError : ApiFailedException {
        @JvmField
        var timestamp: Long = 0

        /** The event record whose media URL failed. */
        @JvmField
        var eventRecordId: Long = 0

        /**
         * The default form has status -1 and an empty message, and timestamp and eventRecordId
         * stay 0 unless they are set.
         */
        constructor() : super(-1, "")

        constructor(status: Int?, statusMessage: String?) : super(status, statusMessage) {}
    }
}
