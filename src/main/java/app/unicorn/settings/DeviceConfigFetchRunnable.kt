/*
 * Deferred task for a live-stream fragment: mode 0 refreshes the video layout params, and any
 * other mode logs, refetches the stream configuration and passes fetchStreamConfig a callback that
 * sets status 1001.
 */
package app.unicorn.settings

import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamFragment
import logging.Logger2

class DeviceConfigFetchRunnable(
    private val fragment: UnicornWatchLiveStreamFragment,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.updateVideoLayoutParams()
            }
            else -> {
                Logger2.log(fragment.logTag, "30 sec Wait over, call fetch device configurations")
                fragment.fetchStreamConfig {
                    fragment.setStatus(1001, true)
                }
            }
        }
    }
}
