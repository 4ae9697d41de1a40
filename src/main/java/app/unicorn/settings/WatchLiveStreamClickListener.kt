/*
 * Click handler for the live stream screen whose action is fixed per instance by clickStatus.
 * Status 0 toggles the microphone. Any other status restarts the stream in place: it clears the
 * overlay timeout flag, swaps the ended layout for the loading text and progress, and only then
 * asks the stream manager to play.
 */
package app.unicorn.settings

import android.view.View
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamFragment
import com.northstar.connect.R

class WatchLiveStreamClickListener(private val unicornWatchLiveStreamFragment: UnicornWatchLiveStreamFragment, private val clickStatus: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0 toggles the microphone, any other status restarts the live stream
        when (clickStatus){
            0 -> {
                unicornWatchLiveStreamFragment.updateMicState()
            }
            else -> {
                // The loading state is shown before play is called, so it is visible while the
                // stream starts; if streamManager is null, play is skipped and the loading layout
                // stays shown.
                unicornWatchLiveStreamFragment.isOverlayTimedOut = false
                BaseFragment.setViewVisibility(unicornWatchLiveStreamFragment.streamEndedLayout, View.GONE)
               // If loadingText is null, the text is not set but the progress layout is still
               // shown.
               unicornWatchLiveStreamFragment.loadingText?.text =
                        unicornWatchLiveStreamFragment.getString(R.string.msg_starting_live_video)
                BaseFragment.setViewVisibility(unicornWatchLiveStreamFragment.loadingProgressLayout, View.VISIBLE)
                unicornWatchLiveStreamFragment.streamManager?.play()
            }
        }
    }
}
