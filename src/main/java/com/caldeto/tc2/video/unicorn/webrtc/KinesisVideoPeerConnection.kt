package com.caldeto.tc2.video.unicorn.webrtc

import logging.Logger2
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection

/**
 * Peer connection observer of the WebRTC live view: logs every event; the live view's remote
 * stream observer overrides the stream, candidate and connection-state events.
 */
open class KinesisVideoPeerConnection : PeerConnection.Observer {

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState?) {
        Logger2.debug(TAG, "onSignalingChange(): signalingState = [$signalingState]")
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
        Logger2.debug(TAG, "onIceConnectionChange(): iceConnectionState = [$iceConnectionState]")
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        Logger2.debug(TAG, "onIceConnectionReceivingChange(): receiving = [$receiving]")
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState?) {
        Logger2.debug(TAG, "onIceGatheringChange(): iceGatheringState = [$iceGatheringState]")
    }

    override fun onIceCandidate(candidate: IceCandidate?) {
        Logger2.debug(TAG, "onIceCandidate(): iceCandidate = [$candidate]")
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
        Logger2.debug(TAG, "onIceCandidatesRemoved(): iceCandidates Length = [${candidates?.size}]")
    }

    override fun onAddStream(stream: MediaStream?) {
        Logger2.debug(TAG, "onAddStream(): mediaStream = [$stream]")
    }

    override fun onRemoveStream(stream: MediaStream?) {
        Logger2.debug(TAG, "onRemoveStream(): mediaStream = [$stream]")
    }

    override fun onDataChannel(dataChannel: Any?) {
        Logger2.debug(TAG, "onDataChannel(): dataChannel = [$dataChannel]")
    }

    override fun onRenegotiationNeeded() {
        Logger2.debug(TAG, "onRenegotiationNeeded():")
    }

    companion object {
        const val TAG = "KinesisVideoPeerConnection"
    }
}
