/*
 * Handles a created SDP answer: sets it as the local description, sends it through the shared
 * signaling client, records the peer connection under the remote client id, then flushes ICE
 * candidates queued for that id.
 */
package app.unicorn.presenter

import com.caldeto.tc2.video.unicorn.signaling.model.WebRtcMessage
import com.caldeto.tc2.video.unicorn.webrtc.KinesisVideoSdpObserver
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class AnswerSdpObserver(private val owner: WebRtcViewerPresenter) : KinesisVideoSdpObserver() {

    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
        super.onCreateSuccess(sessionDescription)

        // Set answer as the local description
        val peerConnection: PeerConnection = owner.peerConnection ?: return
        peerConnection.setLocalDescription(KinesisVideoSdpObserver(), sessionDescription)
        // Send answer using signaling
        val answerMessage: WebRtcMessage = WebRtcMessage.createAnswerMessage(
            sessionDescription,
            false,
            owner.remoteClientId
        )
        val signalingClient = WebRtcViewerPresenter.signalingClient
        signalingClient?.sendSdpAnswer(answerMessage)

        // Storing the peer connection based on the Remote Client ID
        val originatingClient: String = owner.remoteClientId ?: ""
        owner.peerConnections[originatingClient] = peerConnection
        val remoteClientId = owner.remoteClientId
        WebRtcViewerPresenter.flushPendingIceCandidates(owner, remoteClientId ?: "")
    }

    override fun onCreateFailure(message: String?) {
        super.onCreateFailure(message)
    }
}
