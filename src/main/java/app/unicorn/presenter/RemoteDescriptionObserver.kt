/*
 * Forwards SDP creation failures unchanged to the base observer; used when applying remote
 * answers.
 */
package app.unicorn.presenter

import com.caldeto.tc2.video.unicorn.webrtc.KinesisVideoSdpObserver

class RemoteDescriptionObserver : KinesisVideoSdpObserver() {
    override fun onCreateFailure(s: String) {
        super.onCreateFailure(s)
    }
}
