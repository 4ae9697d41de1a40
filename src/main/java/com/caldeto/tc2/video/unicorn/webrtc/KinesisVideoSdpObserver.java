package com.caldeto.tc2.video.unicorn.webrtc;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import logging.Logger2;

/**
 * SDP observer of the WebRTC live view: logs every outcome; the offer, answer and remote
 * description observers override the events they act on.
 */
public class KinesisVideoSdpObserver implements SdpObserver {
    protected static final String TAG = "KinesisVideoSdpObserver";

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Logger2.debug(TAG, "onCreateSuccess(): SDP=" + (sessionDescription != null ? sessionDescription.description : null));
    }

    @Override
    public void onSetSuccess() {
        Logger2.debug(TAG, "onSetSuccess(): SDP");
    }

    @Override
    public void onCreateFailure(String error) {
        Logger2.error(TAG, "onCreateFailure(): Error=" + error);
    }

    @Override
    public void onSetFailure(String error) {
        Logger2.error(TAG, "onSetFailure(): Error=" + error);
    }
}
