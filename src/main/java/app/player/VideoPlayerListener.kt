/*
 * Media3 player listener that updates a VideoPlayerFragment's UI as playback changes. When
 * playback ends it cancels the auto-stop timer and shows the close layout. On an error it hides
 * the loading UI and shows a message. Once playing, it marks the video as started and sends a
 * view-awareness request.
 */
package app.player

import android.view.View
import androidx.media3.common.Player
import app.api2.SubscriptionManager
import app.events.EventsDataManager
import logging.Logger2
import com.caldeto.tc2.core.data.model.request.events.ViewAwarenessEventRequest
import com.caldeto.tc2.core.videoplayer.VideoPlayerFragment
import com.caldeto.tc2.core.view.BaseFragment
import com.northstar.connect.R
import androidx.media3.common.PlaybackException

class VideoPlayerListener(val fragment: VideoPlayerFragment) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        // State 4 is Player.STATE_ENDED; every other state is ignored.
        if (state != 4) return
        
        // Removes the pending autoStopRunnable so it cannot fire after playback has already ended.
        fragment.handler.removeCallbacks(fragment.autoStopRunnable)
        fragment.let {
            BaseFragment.setViewVisibility(it.closeLayout, View.VISIBLE)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Logger2.error("VideoPlayerFragment", "Clip video play error")
        
        fragment.dismissProgressDialog()
        BaseFragment.setViewVisibility(fragment.loadingProgressLayout, View.GONE)
        
        fragment.playerView?.hideController()
        
        // The error message appears only while the fragment is visible. If fragmentContext is
        // null, both texts passed are null.
        if (fragment.getIsVisible()) {
            fragment.let {
                it.showErrorMessage(
                    it.fragmentContext?.getString(R.string.loading_error),
                    it.fragmentContext?.getString(R.string.msg_there_was_an)
                )
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (!isPlaying) return

        fragment.let {
            it.dismissProgressDialog()
            BaseFragment.setViewVisibility(it.loadingProgressLayout, View.GONE)
            it.isVideoStarted = true
            
            // This runs on every transition into playing, so resuming after a pause sends another
            // request. A missing initialEventRecordId is sent as -1.
            SubscriptionManager.INSTANCE.makeRequest(
                ViewAwarenessEventRequest(it.initialEventRecordId ?: -1L),
                EventsDataManager.getInstance(),
                it
            )
        }
    }
}
