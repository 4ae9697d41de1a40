/*
 * Deferred task for a live-stream fragment: mode 0 refreshes the video layout params, and any
 * other mode ends an active siren by stopping its animation, restoring the siren image background
 * and clearing the siren flag.
 */
package app.unicorn.settings

import android.view.View
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamFragment
import com.northstar.connect.R

class WatchStreamRunnable(
    private val fragment: UnicornWatchLiveStreamFragment,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.updateVideoLayoutParams()
            }
            else -> {
                if (fragment.isSirenActive()) {
                    // Landscape uses sirenImage and other layouts use sirenSideImage.
                    val view: View? = if (fragment.isLandscapeLayout()) fragment.sirenImage else fragment.sirenSideImage
                    fragment.sirenAnimation?.stop()
                    view?.setBackgroundResource(R.drawable.ic_siren_states)
                    fragment.setSirenActive(false)
                }
            }
        }
    }
}
