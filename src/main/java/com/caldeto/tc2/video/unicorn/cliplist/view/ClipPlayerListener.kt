/*
 * Reacts to Media3 player events for UnicornVideoClipsFragment. On an error it hides the
 * fragment's progress indicators, shows the error message and logs a CLIP_PLAY failure. When
 * playback starts it hides the same indicators and logs success. The device id comes from the clip
 * at clipPosition; an out-of-range position logs "null".
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import app.logging.KibanaLogManager
import logging.Logger2

class ClipPlayerListener(
    val fragment: UnicornVideoClipsFragment
) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        Logger2.logDebug(fragment.TAG, "OnVideoSize changed")
    }

    override fun onPlayerError(error: PlaybackException) {
        Logger2.logError(fragment.TAG, "Clip video play error")
        fragment.dismissProgressDialog()
        fragment.hideLoadingProgress()
        fragment.setErrorMessageVisible(true)
        KibanaLogManager.logEventWithDefaults("CLIP_PLAY",
            fragment.clipList.getOrNull(fragment.clipPosition)?.deviceId.toString(),
            "FAILED_NETWORK_ERROR")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            fragment.dismissProgressDialog()
            fragment.hideLoadingProgress()
            KibanaLogManager.logSuccessWithDefaults("CLIP_PLAY",
                fragment.clipList.getOrNull(fragment.clipPosition)?.deviceId.toString())
            // onRefresh runs only while the fragment is the current tab.
            fragment.clipsCallback?.takeIf { fragment.isCurrentTab() }?.onRefresh()
        }
    }

}
