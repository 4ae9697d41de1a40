/*
 * Reacts to peer connection events for a remote viewer. Added streams give their first audio and
 * video tracks to the owner and its view, local ICE candidates are serialized and sent through the
 * shared signaling client, and ICE state changes either report failure or request connection
 * stats.
 */
package app.unicorn.presenter

import android.util.Base64
import logging.Logger2
import com.caldeto.tc2.video.unicorn.signaling.model.WebRtcMessage
import com.caldeto.tc2.video.unicorn.webrtc.KinesisVideoPeerConnection
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection

class RemoteStreamObserver(private val owner: WebRtcViewerPresenter) : KinesisVideoPeerConnection() {

    override fun onAddStream(stream: MediaStream?) {
        super.onAddStream(stream)
        Logger2.debug("j", "Adding remote video stream (and audio) to the view")
        // A null stream is ignored; a null or empty track list yields a null track of that kind.
        if (stream != null) {
            val remoteVideoTrack = if (stream.videoTracks != null && stream.videoTracks.size > 0) {
                stream.videoTracks[0]
            } else {
                null
            }
            val remoteAudioTrack = if (stream.audioTracks != null && stream.audioTracks.size > 0) {
                stream.audioTracks[0]
            } else {
                null
            }
            // The audio track, possibly null, is stored on owner.videoTrack; the log below reads
            // its state from there.
            owner.videoTrack = remoteAudioTrack

            // When we have an audio track, enable it and log its state
            if (remoteAudioTrack != null) {
                remoteAudioTrack.setEnabled(true)

                Logger2.debug("j", "remoteAudioTrack received: State=" + owner.videoTrack?.state()?.name)
            }
            // When we have a video track, display the video stream
            if (remoteVideoTrack != null) {
                Logger2.debug("j", "onVideoStartedPlaying")
                // The status updates and onStop run only while streamingStarted is false, so once
                // until it is reset; the track still goes to the view on every added stream.
                if (!owner.streamingStarted) {
                    owner.view?.setStatus(1001, true)
                    owner.view?.setStatus(1000, true)
                    owner.view?.setStatus(1003, true)
                    owner.view?.setStatus(1004, true)
                    owner.view?.onStop()
                    owner.streamingStarted = true
                }
                owner.view?.setVideoTrack(remoteVideoTrack)
            }
        }
    }

    override fun onIceCandidate(candidate: IceCandidate?) {
        super.onIceCandidate(candidate)
        if (candidate != null) {
            val sdp = candidate.sdp
            val sdpMid = candidate.sdpMid
            val sdpMLineIndex = candidate.sdpMLineIndex

            // Build the JSON payload holding the IceCandidate data.
            val iceCandidateJson =
                "{\"candidate\":\"" + sdp + "\",\"sdpMid\":\"" + sdpMid +
                    "\",\"sdpMLineIndex\":" + sdpMLineIndex + "}"
            // The JSON carries sdp and sdpMid as quoted strings and sdpMLineIndex as a bare
            // number, e.g. "sdpMLineIndex":0, and is Base64-encoded URL-safe without line breaks
            // before sending.
            val e = Base64.encode(iceCandidateJson.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
                .toString(Charsets.UTF_8)
            // Publish the ICE Candidate using the signaling WebSocket connection
            val request = WebRtcMessage(
                "ICE_CANDIDATE",
                owner.remoteClientId,
                owner.consumerName,
                e
            )
            WebRtcViewerPresenter.signalingClient?.sendIceCandidate(request)
        }
    }

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState?) {
        super.onIceConnectionChange(state)
        val peerConnection: PeerConnection?
        when (state) {
            // FAILED hands recovery to the owner; a null state, like every state other than FAILED
            // and CONNECTED, is only logged.
            PeerConnection.IceConnectionState.FAILED -> owner.onReconnectionFailed()
            PeerConnection.IceConnectionState.CONNECTED -> {
                peerConnection = owner.peerConnection
                if (peerConnection != null) {
                    // Stats are requested only while the owner still holds a peer connection, and
                    // the report goes to a StatsReportHandler for the owner.
                    peerConnection.getStats(StatsReportHandler(owner))
                }
                Logger2.debug("j", "PeerConnection.IceConnectionState.CONNECTED")
            }
            else -> Logger2.debug("j", "else PeerConnection.IceConnectionState")
        }
    }
}
