/*
 * Every callback writes a single Logger2 debug line under TAG with its argument as text and
 * changes no connection state, so an override that does not call super loses only that log line.
 */
package com.caldeto.tc2.video.unicorn.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

import logging.Logger2;

/**
 * Peer connection observer of the WebRTC live view: logs every event; the live view's remote
 * stream observer overrides the stream, candidate and connection-state events.
 */
public class KinesisVideoPeerConnection implements PeerConnection.Observer {
    /**
     * Protected so subclasses can log under the same tag.
     */
    protected static final String TAG = "KinesisVideoPeerConnection";

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        Logger2.debug(TAG, "onSignalingChange(): signalingState = [" + signalingState + "]");
    }

    /**
     * Only logged here; acting on failed or disconnected states needs an override.
     */
    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Logger2.debug(TAG, "onIceConnectionChange(): iceConnectionState = [" + iceConnectionState + "]");
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        Logger2.debug(TAG, "onIceConnectionReceivingChange(): receiving = [" + receiving + "]");
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        Logger2.debug(TAG, "onIceGatheringChange(): iceGatheringState = [" + iceGatheringState + "]");
    }

    /**
     * Local candidates are only logged, not sent to the remote peer; forwarding them needs an
     * override.
     */
    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        Logger2.debug(TAG, "onIceCandidate(): iceCandidate = [" + iceCandidate + "]");
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        // A null array logs a length of 0 instead of throwing; the candidates themselves are not
        // printed.
        Logger2.debug(TAG, "onIceCandidatesRemoved(): iceCandidates Length = [" + (iceCandidates != null ? iceCandidates.length : 0) + "]");
    }

    /**
     * The stream is logged through its toString and not kept.
     */
    @Override
    public void onAddStream(MediaStream mediaStream) {
        Logger2.debug(TAG, "onAddStream(): mediaStream = [" + mediaStream + "]");
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        Logger2.debug(TAG, "onRemoveStream(): mediaStream = [" + mediaStream + "]");
    }

    @Override
    public void onDataChannel(Object dataChannel) {
        Logger2.debug(TAG, "onDataChannel(): dataChannel = [" + dataChannel + "]");
    }

    /**
     * No new offer is created here; renegotiation needs an override.
     */
    @Override
    public void onRenegotiationNeeded() {
        Logger2.debug(TAG, "onRenegotiationNeeded():");
    }
}
