package com.caldeto.tc2.video.unicorn.webrtc

import logging.Logger2
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * SDP observer of the WebRTC live view: logs every outcome; the offer and answer observers
 * override the success they act on.
 */
open class KinesisVideoSdpObserver : SdpObserver {

    override fun onCreateSuccess(sessionDescription: SessionDescription?) {
        Logger2.debug(TAG, "onCreateSuccess(): SDP=${sessionDescription?.description}")
    }

    override fun onSetSuccess() {
        Logger2.debug(TAG, "onSetSuccess(): SDP")
    }

    override fun onCreateFailure(error: String?) {
        Logger2.error(TAG, "onCreateFailure(): Error=$error")
    }

    override fun onSetFailure(error: String?) {
        Logger2.error(TAG, "onSetFailure(): Error=$error")
    }

    companion object {
        const val TAG = "KinesisVideoSdpObserver"
    }
}
