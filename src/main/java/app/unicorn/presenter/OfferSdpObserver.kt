/*
 * Sets a created SDP offer as the local description, then sends it only while signaling is
 * connected; otherwise it reports a reconnection failure, with the local description already set.
 */
package app.unicorn.presenter

import com.caldeto.tc2.video.unicorn.signaling.model.WebRtcMessage
import com.caldeto.tc2.video.unicorn.webrtc.KinesisVideoSdpObserver
import org.webrtc.SessionDescription

class OfferSdpObserver(private val owner: WebRtcViewerPresenter) : KinesisVideoSdpObserver() {

    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
        owner.peerConnection?.setLocalDescription(KinesisVideoSdpObserver(), sessionDescription)
        val offerMessage = WebRtcMessage.createOfferMessage(sessionDescription, owner.consumerName)
        if (WebRtcViewerPresenter.isSignalingConnected()) {
            WebRtcViewerPresenter.signalingClient?.sendSdpOffer(offerMessage)
        } else {
            owner.onReconnectionFailed()
        }
    }
}
