/*
 * Drives a live RTSP view: play and stop both send a start-streaming request, and setListener
 * reads the server's answer. setListener stores the results in the shared streamConfig holder:
 * pull URL in value, push URL in label, and the two user-agent query strings in detail and note.
 * pause lazily creates a VideoStreamManager, formats GStreamer pipeline strings from those fields
 * and starts them, so setSurface, bindData and a successful setListener must come before it.
 * release tears the manager down and clears it, letting the next pause build a new one. Most
 * lifecycle callbacks only log.
 */
package app.symeza

import android.view.Surface
import presenter.BasePresenter2
import app.camera.callbacks.CameraRequestHandler
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.video.controller.legacy.streammanager.VideoStreamManager
import device.config.DurationProtocolConfig
import java.util.Calendar
import com.google.gson.JsonObject
import com.google.gson.JsonNull
import app.lifecycle.LifecycleListener
import logging.Logger2
import app.logging.ValueHolder
import app.view3.MvpView
import app.unicorn.presenter.LiveStreamView
import app.unicorn.presenter.VideoPlayer
import api.request.GenericOperationRequest
import app.session.CommonCache
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager

class VideoStreamPresenter : BasePresenter2(), VideoPlayer, LifecycleListener {
    private val logTag = VideoStreamPresenter::class.simpleName
    /**
     * Sent as the duration in the start-streaming request, paired with the protocol "RTSP".
     */
    private val streamTimeoutSeconds = 90
    private val rtspsPrefix = "rtsps://"
    private val rtspstPrefix = "rtspst://"
    /**
     * Written by setListener and read by pause and isPlaying, so its contents are whatever the
     * most recent response left.
     */
    private val streamConfig = ValueHolder(0)
    private val bufferMillis = 90000L

    private var view: LiveStreamView? = null

    override fun getView(): MvpView? = view

    override fun onCreate() {
        Logger2.d(logTag, "playerDidStartNegotiating")
    }

    override fun onStart() {
        Logger2.d(logTag, "playerStreamingDidTimeout")
    }

    /**
     * Calls onDestroy on the manager but keeps the reference, so release() still runs the full
     * teardown on it later.
     */
    override fun onAction() {
        Logger2.i(logTag, "on Destroy view")
        videoStreamManager?.onDestroy()
    }

    /**
     * Reverses bindData by setting the same four statuses to true, then seeks the view to 90000 ms
     * and stops it.
     */
    override fun onPause() {
        Logger2.d(logTag, "onVideoStartedPlaying")
        view?.setStatus(1001, true)
        view?.setStatus(1000, true)
        view?.setStatus(1003, true)
        view?.setStatus(1004, true)
        view?.seekTo(bufferMillis)
        view?.onStop()
    }

    override fun onStop() {
        Logger2.d(logTag, "onReflectorClosed")
    }

    override fun onResume() {
        Logger2.d(logTag, "playerReconnectionFailed")
        view?.hideLoading()
    }

    override fun onDestroy() {
        Logger2.d(logTag, "playerDidInitiateRemoteStreaming")
    }

    /**
     * The manager is created only once, so the surface is applied only at first creation. A
     * surface set later reaches the pipeline only after release() clears the manager.
     */
    override fun pause() {
        Logger2.d(logTag, "startRemoteStreaming on surface=$surface")
        Logger2.d(logTag, "initializeStreamingManager videoStreamManager is null = ${videoStreamManager == null}")
        if (videoStreamManager == null) {
            videoStreamManager = VideoStreamManager.getInstance(view?.getContext7(), this)
            videoStreamManager?.initializeGstreamer()
            videoStreamManager?.initSurface(surface)
        }
        // Fills in the pull URL as location and detail as user-agent. The demux element splits the
        // stream into an AAC audio branch with a speaker_volume element and an H.264 video branch.
        val baseSource = "rtspsrc location=\"%s\" user-agent=\"%s\" %s".format(
            streamConfig.value,
            streamConfig.detail,
            "latency=0 name=demux " +
                "demux. ! rtpmp4gdepay ! aacparse ! avdec_aac ! audioconvert ! audioresample ! volume name=speaker_volume mute=false ! autoaudiosink " +
                "demux. ! rtph264depay ! h264parse ! openh264dec ! queue ! videoconvert n-threads=3 ! autovideosink"
        )
        if (!streamConfig.label.isNullOrEmpty()) {
            // Captures the microphone through mic_volume at volume 0, resamples to 16 kHz mono,
            // encodes AAC and sends it over tcp+tls to the push URL, using note as user-agent.
            val pushSource = "autoaudiosrc ! volume name=mic_volume volume=0 ! audioresample ! audio/x-raw,rate=16000,channels=1,depth=16 ! voaacenc ! aacparse ! rtspclientsink debug=false protocols=tcp+tls latency=0 location=\"%s\" user-agent=\"%s\" %s"
                .format(streamConfig.label, streamConfig.note, "name=rtspsink")
            videoStreamManager?.playVideoPipeline(baseSource, pushSource)
        } else {
            // Audio push URL unavailable — PTT disabled for this session.
            videoStreamManager?.playVideoPipeline(baseSource, null)
        }
    }

    /**
     * play and stop behave the same: each one sends a new start-streaming request.
     */
    override fun play() {
        makeStartStreamRequest()
    }

    override fun stop() {
        makeStartStreamRequest()
    }

    override fun setSurface(surface: Surface?) {
        this.surface = surface
    }

    /**
     * The flag is passed to enableNativeSpeaker unchanged.
     */
    override fun setMuted(muted: Boolean) {
        videoStreamManager?.enableNativeSpeaker(muted)
    }

    override fun setControls(useProgress: Boolean, showProgress: Boolean) {
        videoStreamManager?.startStopPTT(useProgress, showProgress)
    }

    /**
     * Unlinks the listener, destroys GStreamer and the manager, then nulls the field. A second
     * call only logs.
     */
    override fun release() {
        if (videoStreamManager != null) {
            Logger2.d(logTag, "stream manager is NOT NULL")
            videoStreamManager?.delinkStatusChangeListener()
            videoStreamManager?.destroyGStreamer()
            videoStreamManager?.onDestroy()

            videoStreamManager = null
        } else {
            Logger2.d(logTag, "stream manager is NULL and already delinked")
        }
    }

    private var videoStreamManager: VideoStreamManager? = null
    private var surface: Surface? = null

    /**
     * The as? cast leaves view null for anything that is not a LiveStreamView, so every later
     * view?. call does nothing.
     */
    override fun bindData(view: Any?) {
        Logger2.d(logTag, "onViewAvailable")
        this.view = view as? LiveStreamView
        this.view?.setStatus(1001, false)
        this.view?.setStatus(1000, false)
        this.view?.setStatus(1003, false)
        this.view?.setStatus(1004, false)
    }

    /**
     * Returns false unconditionally.
     */
    override fun isReady(): Boolean {
        return false
    }

    /**
     * True only while a non-empty push URL is stored, so it reflects push-to-talk availability
     * rather than playback.
     */
    override fun isPlaying(): Boolean {
        return streamConfig.label!=null && !streamConfig.label.isNullOrEmpty()
    }

    /**
     * Returns the wall-clock time in milliseconds of the last start-streaming request, not a
     * playback offset.
     */
    override fun getPosition(): Long {
        return startTimeMillis
    }

    private var startTimeMillis: Long = 0
    fun makeStartStreamRequest() {
        // Recorded before sending, so getPosition reports the request time even if no response
        // ever arrives.
        startTimeMillis = Calendar.getInstance().timeInMillis
        Logger2.d(logTag, "makeStartStreamRequest: 1060")
        val configuration = DurationProtocolConfig(streamTimeoutSeconds, "RTSP")
        // With no view, the mode argument becomes the string "null" and no subscription callback
        // is passed.
        val request = GenericOperationRequest(
            1060,
            configuration,
            "home.do.startstreaming",
            view?.getMode().toString()
        )
        SubscriptionManager.makeRequest(
            request,
            CameraRequestHandler.getInstance(),
            view as? SubscriptionCallback
        )
    }

    /**
     * Reads the start-streaming response and stores the pull and push URLs
     * together with the query params used as the pipelines' user-agent.
     *
     * @param requestEvent request event
     */
    override fun setListener(requestEvent: JsonObject?) {
        // A missing protocol becomes "", which fails the RTSP check, so only the wrong-protocol
        // message is logged and streamConfig is left unchanged.
        val streamingProtocol = requestEvent?.get("streamingProtocol")?.asString ?: ""
        Logger2.d(logTag, "streamingProtocol = $streamingProtocol")
        // Matching ignores case and only needs the prefix, so "rtsp" and "RTSPS" are both
        // accepted.
        val log = if (streamingProtocol.startsWith("RTSP", ignoreCase = true)) {
            streamConfig.name = requestEvent?.get("sessionToken")?.asString ?: ""
            streamConfig.extra = requestEvent?.get("requestId")?.asString ?: ""

            // pullUrl is the incoming stream; without it the session cannot proceed.
            val incomingAudioUrl=requestEvent?.get("pullUrl")?.asString
            // An empty or missing pull URL clears value and returns at once. label, detail and
            // note keep their earlier contents, and the final log is skipped.
            if (incomingAudioUrl.isNullOrEmpty()) {
                Logger2.v(logTag,"Invalid stream url incomingVideoUrl=$incomingAudioUrl")

                streamConfig.value = ""
                return
            } else {
                streamConfig.value =
                    incomingAudioUrl.replace(
                        rtspsPrefix,
                        rtspstPrefix
                    )
            }

            // pushUrl is the outgoing (app→server) PTT audio stream.
            // Its absence is non-fatal — the incoming video stream is still usable.

            val pushNode = requestEvent?.get("pushUrl")
            // JsonNull is checked first because asString on it throws; a missing key also gives
            // null here.
            val pushUrl = if (pushNode !is JsonNull) pushNode?.asString else null
            if (!pushUrl.isNullOrEmpty()) {
                streamConfig.label = pushUrl.replace(
                    rtspsPrefix,
                    rtspstPrefix
                )
            } else {
                // PTT outgoing URL unavailable — log and continue.
                Logger2.w(logTag,"Invalid audio push url outgoingAudioUrl=$pushNode - PTT will be disabled")
                // A null label makes isPlaying false and makes pause start without a push
                // pipeline.
                streamConfig.label = null
            }

            // Build incoming video URL query params (token, hash, salt, requestId).
            streamConfig.detail = buildIncomingVideoUrlQuery(
                streamConfig.name,
                CommonCache.getInstance()?.userInfo?.userID.toString(),
                streamConfig.extra as String
            )
            // Same token and requestId as detail, but hashes the device ID instead of the user ID.
            // Each call draws its own salt, so the two strings differ.
            streamConfig.note = buildIncomingVideoUrlQuery(
                streamConfig.name,
                view?.getDeviceId()?:"",
                streamConfig.extra as String
            )

            Logger2.d(logTag,"STREAM URL = ${streamConfig.value}")
            "PTT URL = ${streamConfig.label}"
        } else {
            " From the API we received wrong streamingProtocal $streamingProtocol"
        }
        Logger2.d(logTag, log)
    }

    /**
     * Builds the query-params string that the RTSP pipelines send as user-agent.
     *
     * @param token      session token returned by the server
     * @param macId      identifier that is hashed with the salt
     * @param requestId  request tracking id from the server response
     * @return query string in the form "token=…&hash=…&salt=…&requestId=…"
     */
    fun buildIncomingVideoUrlQuery(
        token: String?,
        macId: String,
        requestId: String
    ): String {
        // 1. Generate a salt for this query
        val salt = AppUtils.generateRandomAlphanumeric()
        // For token "t" and requestId "r", the result is
        // "token=t&hash=<hash>&salt=<salt>&requestId=r". Values are inserted without URL-encoding,
        // and a null token appears as "null".
        Logger2.d(logTag, "getIncomingVideoUrlQueryParams userId=$macId")
        // 2. Hash the identifier with the salt
        val hash = AppUtils.hashWithSalt(macId, salt)
        // 3. Assemble the query string
        val queryParams = "token=$token&hash=$hash&salt=$salt&requestId=$requestId"
        Logger2.d(logTag, "getIncomingVideoUrlQueryParams requestId=$requestId")
        return queryParams
    }
}
