/*
 * Runs a WebRTC viewer session for a live stream. setListener parses a JSON response into
 * streamConfig, and bindData supplies the view that gives the Android context and renderer; both
 * must come before pause(). pause() builds the ICE servers, the peer connection factory, a local
 * audio track and the websocket signaling client, then sends an offer. The signaling callbacks
 * apply remote offers and answers. They queue each sender's ICE candidates until that sender's
 * answer has been applied, after which flushPendingIceCandidates drains the queue. onAction tears
 * down every resource and clears the maps, and stop() calls it before sending a fresh
 * start-streaming request.
 */
package app.unicorn.presenter

import android.view.Surface

import device.config.DurationProtocolConfig

import com.caldeto.tc2.video.unicorn.signaling.SignalingListener
import com.caldeto.tc2.video.unicorn.signaling.model.Event
import com.caldeto.tc2.video.unicorn.signaling.tyrus.SignalingServiceWebSocketClient
import com.caldeto.tc2.video.unicorn.webrtc.KinesisVideoSdpObserver

import api.request.GenericOperationRequest

import app.model2.StreamingInfo

import logging.Logger
import presenter.BasePresenter
import app.view3.MvpView
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import app.camera.callbacks.CameraRequestHandler
import app.analytics.AppHelper
import json.JsonSerializer
import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.Logging
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * Implements VideoPlayer, but the player method names do not match what they do: pause() starts
 * the WebRTC session, setListener parses configuration, and onAction releases resources.
 */
open class WebRtcViewerPresenter : BasePresenter(), VideoPlayer {
    @JvmField
    var view: LiveStreamView? = null
    private var surface: Surface? = null
    var streamStartTime = 0L
    var peerConnectionFactory: PeerConnectionFactory? = null
    var eglBase: EglBase? = null
    var peerConnection: PeerConnection? = null

    var streamingStarted: Boolean = false
    var streamConfig: StreamingInfo? = null
    val consumerName = "ConsumerViewer"
    private val configParser = JsonSerializer()
    val timeoutMillis: Long = 59 * 1000 // 59 seconds
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private var signalingError: Boolean = false
    /**
     * Maps a sender client ID to the connection once that sender's SDP answer has been applied. An
     * entry's presence is what onIceCandidate checks to choose between adding a candidate and
     * queueing it. In the shown code every value is the single peerConnection field.
     */
    var peerConnections = HashMap<String?, PeerConnection>()
    /**
     * Holds a FIFO queue of candidates per sender that arrived before that sender's answer;
     * flushPendingIceCandidates empties it and onAction clears it.
     */
    private var pendingIceCandidates = HashMap<String?, Queue<IceCandidate>>()
    var remoteClientId: String? = null
    private var audioTrack: AudioTrack? = null
    private var audioSource: AudioSource? = null
    private var audioDeviceModule: AudioDeviceModule? = null
    var videoTrack: MediaStreamTrack? = null

    //ArrayList of ice servers
    private val iceServers = ArrayList<PeerConnection.IceServer>()
    /**
     * Reacts to messages from the signaling service that pause() connects; the same listener
     * object is passed to every client it creates.
     */
    private val signalingListener: SignalingListener = object : SignalingListener() {
        override fun onSdpOffer(event: Event?) {
            Logger.info(
                TAG,
                "Received SDP Offer: Setting Remote Description "
            )

            val sdp = Event.parseOfferEvent(event)
            // The remote offer is set before createAnswer, because an answer can only be generated
            // against a remote offer.
            peerConnection?.setRemoteDescription(
                KinesisVideoSdpObserver(),
                SessionDescription(SessionDescription.Type.OFFER, sdp)
            )

            // Create answer
            remoteClientId = event?.senderClientId
            Logger.info(TAG, "Received SDP offer for client ID: $remoteClientId. Creating answer")
            // Asks for both video and audio to be received, the same constraints pause() uses for
            // its own offer.
            val sdpMediaConstraints = MediaConstraints()
            sdpMediaConstraints.mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveVideo", "true"
                )
            )
            sdpMediaConstraints.mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveAudio", "true"
                )
            )
            peerConnection?.createAnswer(AnswerSdpObserver(this@WebRtcViewerPresenter), sdpMediaConstraints)
        }

        override fun onSdpAnswer(event: Event?) {
            Logger.info(TAG, "SDP answer received from signaling")
            val sdp = Event.parseSdpEvent(event)
            //Create  SessionDescription which contains SDP answer from the remote peer
            val answer = SessionDescription(SessionDescription.Type.ANSWER, sdp)

            // If no peer connection exists yet, the answer is dropped and the sender is never
            // registered, so its ICE candidates keep being queued.
            peerConnection?.let {
                it.setRemoteDescription(RemoteDescriptionObserver(), answer)
                Logger.info(TAG, "Answer Client ID: ${event!!.senderClientId}")
                // Registering the sender makes later candidates go straight to addIceCandidate;
                // the flush that follows then adds the ones that arrived earlier, in arrival
                // order.
                peerConnections[event.senderClientId] = it
                //Handle pending ice
                flushPendingIceCandidates(event.senderClientId)
            }
        }

        override fun onException(e: Exception?) {
            Logger.error(TAG, "Signaling client returned exception: " + e?.message)
            e?.printStackTrace()
            // pause() resets this flag at its start and reads it at its end to decide whether
            // onReconnectionFailed runs.
            signalingError = true
        }

        override fun onError(error: Event?) {
            Logger.error(TAG, "Received error message: $error")
        }

        override fun onIceCandidate(ice: Event?) {
            Logger.info(TAG, "Received ICE candidate from remote")

            val iceCandidate = Event.parseIceCandidate(ice)
            // A null parse result falls through to the error log, and nothing is queued.
            iceCandidate?.let {

                // Until the SDP exchange with the sender is complete, its candidates are
                // queued per sender client ID and added once the answer has been received.
                if (!peerConnections.containsKey(ice?.senderClientId)) {
                    Logger.info(TAG, "SDP exchange is not complete. Ice candidate $it " +
                            "+ added to pending queue")
                    // Example: the first candidate from sender "A" creates A's queue, and a second
                    // one from "A" is appended to that queue.
                    if (pendingIceCandidates.containsKey(ice?.senderClientId)) {
                        pendingIceCandidates[ice?.senderClientId]?.add(it)
                    } else {
                        val candidateQueue: Queue<IceCandidate> = LinkedList()
                        candidateQueue.add(it)
                        pendingIceCandidates[ice?.senderClientId ?: ""] = candidateQueue
                    }
                } else {
                    Logger.info(TAG, "Peer connection found already")
                    val peerConnection = peerConnections[ice?.senderClientId]
                    // addIceCandidate reports success as a Boolean, which is only logged; a failed
                    // candidate is not retried.
                    val result = peerConnection!!.addIceCandidate(it)
                    val resultMessage = if (result) "Successfully" else "Failed"
                    Logger.info(TAG, "Added ice candidate $it $resultMessage")
                }
            } ?: run { Logger.error(TAG, "Invalid ICE candidate: $ice") }
        }
    }

    override fun bindData(data: Any?) {
        Logger.info(TAG, "onViewAvailable")
        // Data that is not a LiveStreamView leaves view null. Every later view call then does
        // nothing, and pause() passes a null context to initialization.
        view = data as? LiveStreamView
        // Resets four view status flags to false; the codes are passed through as given.
        view?.setStatus(1001, false)
        view?.setStatus(1000, false)
        view?.setStatus(1003, false)
        view?.setStatus(1004, false)
    }

    override fun setSurface(surface: Surface?) {
        this.surface = surface
    }

    override fun release() {
        onAction()
    }

    /**
     * Constant answers, independent of whether a session is running.
     */
    override fun isPlaying(): Boolean = true

    /**
     * Releases everything pause() created. The audio track and source are disposed before the
     * factory that made them, and the audio device module after the factory that used it. All
     * three maps and lists are emptied so that a later pause() starts from an empty ICE server
     * list and no registered senders.
     */
    override fun onAction() {
        Logger.debug(TAG, "on Destroy view")
        // signalingClient lives in the companion, so this disconnects the client shared by every
        // instance.
        signalingClient?.let {
            it.disconnect()
            signalingClient = null
        }

        // Shutdown and clean up resources of scheduler.
        scheduler.shutdownNow()
        // Release various resource instances.
        eglBase?.let {
            it.release()
            eglBase = null
        }
        // The same object may still sit in peerConnections; that map is cleared a few lines below.
        peerConnection?.let {
            it.dispose()
            peerConnection = null
        }
        view?.getRenderer()?.release()
        audioTrack?.dispose()
        audioTrack = null
        audioSource?.dispose()
        audioSource = null
        peerConnectionFactory?.dispose()
        peerConnectionFactory = null
        audioDeviceModule?.release()
        audioDeviceModule = null
        iceServers.clear()
        peerConnections.clear()
        pendingIceCandidates.clear()

        streamingStarted = false
    }

    override fun isReady(): Boolean = false

    override fun setMuted(isMuted: Boolean) {
        videoTrack?.setEnabled(isMuted)
    }

    override fun getView(): LiveStreamView? {
        return view
    }

    override fun getPosition(): Long {
        // Returns the wall-clock milliseconds recorded when the last start-streaming request was
        // sent, not a playback offset.
        return streamStartTime
    }

    /**
     * Sets up the whole session, using streamConfig from setListener and the view from bindData.
     * Each call appends to iceServers, which only onAction clears.
     */
    override fun pause() {
        Logger.info(TAG, "startRemoteStreaming on surface=$surface")
        signalingError = false
        if (eglBase == null) {
            eglBase = EglBase.create()
        }
        var totalServers = 0
        // Get the Ice servers.
        totalServers = if (streamConfig?.webRtcData?.ice != null) {
            streamConfig?.webRtcData?.ice?.size ?: 0
        } else {
            0
        }
        for (serverIndex in 0 until totalServers) {
            val ice = streamConfig?.webRtcData?.ice?.get(serverIndex)
            val iceServer: PeerConnection.IceServer
            // An entry with neither username nor credential is built from only the last of its
            // URLs. For example, urls [u1, u2] with no credentials yields a server for u2 only.
            // Any other entry keeps all its URLs and gets username and password; a null field
            // among them becomes the text "null" through toString().
            if (ice?.credential == null && ice?.username == null) {
                //for stun servers
                iceServer = PeerConnection.IceServer
                    .builder(ice?.urls?.let { stringList -> stringList.lastOrNull() })
                    .createIceServer()
                Logger.info(TAG, "[WebRTC] Creating stun servers")
            } else {
                iceServer = PeerConnection.IceServer
                    .builder(ice!!.urls)
                    .setUsername(ice.username.toString())
                    .setPassword(ice.credential.toString())
                    .createIceServer()
            }
            iceServers.add(iceServer)
        }
        // Needs the view's context, so bindData must have run with a LiveStreamView.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(view?.getContext7()).createInitializationOptions())
        // Create the factory with video codecs and an AudioDeviceModule
        val deviceModule = JavaAudioDeviceModule.builder(view?.getContext7()).createAudioDeviceModule()
        audioDeviceModule = deviceModule
        val peerConnInitOptions = PeerConnectionFactory.builder()
            .setVideoDecoderFactory(
                DefaultVideoDecoderFactory(
                    eglBase!!.eglBaseContext
                )
            )
            .setVideoEncoderFactory(
                DefaultVideoEncoderFactory(
                    eglBase!!.eglBaseContext, true, true
                )
            )
            .setAudioDeviceModule(deviceModule)
            .createPeerConnectionFactory()
        peerConnectionFactory = peerConnInitOptions
        //Audio

        val audioTrack1 = peerConnectionFactory?.createAudioSource(MediaConstraints())
        audioSource = audioTrack1
        //Set audio track is enabled
        audioTrack1?.let {
            // The track is created only when an audio source exists; otherwise both branches only
            // log.
            audioTrack = peerConnectionFactory?.createAudioTrack("KvsAudioTrack",
                it
            )
            audioTrack?.setEnabled(true) ?: Logger.info(TAG, "[WebRTC] Audio")
        } ?: Logger.info(TAG, "[WebRTC] Audio")

        Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO)

        // The renderer is initialized with the same EGL context as the decoder factory, so decoded
        // frames can be drawn on it.
        view?.getRenderer()?.init(eglBase?.eglBaseContext,null)

        // A missing signed URL becomes an empty string. A constructor exception is caught, and the
        // error path below then runs because signalingClient stays unset or stale.
        val signalingServiceURL = streamConfig?.webRtcData?.signedUrl ?: ""
        try {
            val signalingServiceClientInstance = SignalingServiceWebSocketClient(
                signalingServiceURL,
                signalingListener,
                Executors.newFixedThreadPool(10)
            )
            signalingClient = signalingServiceClientInstance
            Logger.info(
                TAG,
                "Client connection " + (if (signalingClient?.let { it.isOpen() } == true) "Successful" else "Failed")
            )
        } catch (e: java.lang.Exception) {
            Logger.error(TAG, "Exception with websocket client: $e")
            e.printStackTrace()
            signalingError = true
        }
        // Only an open signaling client leads to the offer; otherwise the error flag is set and
        // onReconnectionFailed runs below.
        if (isSignalingConnected()) {
            Logger.info(TAG, "Client connected to Signaling service " + signalingClient?.let { it.isOpen().toString() })
            Logger.info(
                TAG,
                "Signaling service is connected: Sending offer as viewer to remote peer"
            )

            val sdpMediaConstraints = MediaConstraints()
            sdpMediaConstraints.mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveVideo", "true"
                )
            )
            sdpMediaConstraints.mandatory.add(
                MediaConstraints.KeyValuePair(
                    "OfferToReceiveAudio", "true"
                )
            )
            // A peer connection is built only once per session; calling again without onAction
            // reuses it and just creates a new offer.
            if (peerConnection == null) {

                // Bundles all media on one transport, uses Unified Plan, keeps gathering
                // candidates, uses ECDSA certificates, requires RTCP multiplexing and allows every
                // candidate type, TCP included.
                val rtcConfig = PeerConnection.RTCConfiguration(iceServers)

                rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
                rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
                rtcConfig.continualGatheringPolicy =
                    PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
                rtcConfig.keyType = PeerConnection.KeyType.ECDSA
                rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
                rtcConfig.iceTransportsType = PeerConnection.IceTransportsType.ALL
                rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED
                // Initialize PeerConnection.
                peerConnection =
                    peerConnectionFactory?.createPeerConnection(rtcConfig,RemoteStreamObserver(this))
                //Audio
                val mediaStream = peerConnectionFactory?.createLocalMediaStream("KvsLocalMediaStream")
                if (mediaStream?.addTrack(audioTrack) == false) {
                    Logger.error(TAG, "Add audio track failed")
                }
                // The local audio track is sent only if the stream actually holds one after
                // addTrack.
                val isAudioPresent = mediaStream != null && mediaStream.audioTracks != null && !mediaStream.audioTracks.isEmpty()

                // Send the local audio track to the other peer
                if (isAudioPresent) {
                    peerConnection?.addTrack(mediaStream!!.audioTracks.get(0), AppHelper.singletonListOf(mediaStream.id))
                    Logger.info(TAG, "Sending audio track")
                }

                //Disable default audio
                setControls(false, false)
            }
            peerConnection?.createOffer(OfferSdpObserver(this), sdpMediaConstraints)
        } else {
            Logger.error(TAG, "Error in connecting to signaling service")
            signalingError = true
        }
        // Reads the flag set by the catch block, the error branch or the listener's onException,
        // together with the socket state.
        if (!signalingError && isSignalingConnected()) {
            Logger.info(TAG, "Signaling Connected")
        } else onReconnectionFailed()
    }

    override fun setListener(response: JsonObject?) {
        // A missing or non-string field becomes "", which fails the comparison, so streamConfig
        // keeps its previous value.
        val streamingProtocol = response?.get("streamingProtocol")?.asString ?: ""
        Logger.info(TAG, "streamingProtocol = $streamingProtocol")
        // The match ignores case, so "WebRTC" is also accepted and the whole response is
        // deserialized.
        if (streamingProtocol.equals("webrtc", true)) {
            streamConfig = configParser.fromJson(StreamingInfo::class.java, response.toString())
        } else Logger.info(
            TAG,
            "From the API we received wrong streamingProtocal $streamingProtocol"
        )
    }


    override fun play() {
        sendStartStreamRequest()
    }

    /**
     * Acts as a restart: teardown first, then a new start request, whose response is expected to
     * feed setListener and pause() again.
     */
    override fun stop() {
        onAction()
        sendStartStreamRequest()
    }
    /**
     * Enables or disables the tracks of audio senders only, according to isParentVisible;
     * transceivers of other media types are left untouched.
     */
    override fun setControls(isParentVisible: Boolean, isBufferingVisible: Boolean) {
        peerConnection
            ?.let { connection ->
                connection.transceivers
                    ?.forEach {
                        if (it.mediaType != null && it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) {
                            Logger.info(
                                TAG,
                                "WebRTCVideoLiveStreamPresenter MEDIA_TYPE_AUDIO"
                            )
                            it.sender.track()?.setEnabled(isParentVisible)
                        }
                    }
            }
    }
    /**
     * Unlike the companion version, this one force-unwraps signalingClient; the null check before
     * it guards the unwrap.
     */
    private fun isSignalingConnected() =
        signalingClient != null && signalingClient!!.isOpen

    fun onReconnectionFailed() {
        Logger.info(TAG, "playerReconnectionFailed")
        view?.hideLoading()
    }

    //-----------------------------------------------------------------------------------------
    private fun sendStartStreamRequest() {
        // This is the value that getPosition() later reports.
        streamStartTime = Calendar.getInstance().timeInMillis
        Logger.info(
            TAG,
            "makeStartStreamRequest: 1060"
        )
        // The operation code, duration value and operation name are sent exactly as given. A null
        // view makes the mode the text "null" and the callback null.
        val streamRequest = DurationProtocolConfig(
            90,
            "webrtc"
        )
        SubscriptionManager.INSTANCE.makeRequest(
            GenericOperationRequest(
                1060,
                streamRequest,
                "home.do.startstreaming",
                view?.getMode().toString()
            ),
            CameraRequestHandler.getInstance(),
            view as? SubscriptionCallback?
        )
    }
    /**
     * Flush pending ice candidate
     * */
    fun flushPendingIceCandidates(senderId: String?) {
        // Peeks at a candidate, adds it, and only then removes it, until the queue is empty. The
        // emptied queue stays in the map. This assumes peerConnections already holds senderId,
        // which is true when it is called from onSdpAnswer.
        val pendingCandidates = pendingIceCandidates[senderId]
        Logger.info(
            TAG,
            "Pending ice candidates found? " + pendingIceCandidates[senderId]
        )
        while (!pendingCandidates.isNullOrEmpty()) {
            val pendingCandidate = pendingCandidates.peek()
            val peerConnection =
                peerConnections[senderId]
            val result = peerConnection!!.addIceCandidate(pendingCandidate)
            val resultMessage = if (result) "Successfully" else "Failed"
            Logger.info(
                TAG,
                "Added ice candidate after SDP exchange $pendingCandidate $resultMessage"
            )
            pendingCandidates.remove()
        }
    }

    /**
     * The signaling client is static and volatile, so every presenter instance and thread sees one
     * shared client.
     */
    companion object {
        private const val TAG = "j"
        @Volatile
        var signalingClient: SignalingServiceWebSocketClient? = null

        /**
         * Null-safe equivalent of the instance check.
         */
        fun isSignalingConnected(): Boolean = signalingClient?.isOpen == true

        /**
         * Lets Java callers flush a given presenter's queue as a static call.
         */
        @JvmStatic
        fun flushPendingIceCandidates(owner: WebRtcViewerPresenter, senderId: String) {
            owner.flushPendingIceCandidates(senderId)
        }
    }
}
