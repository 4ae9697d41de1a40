/*
 * Click handler whose action is fixed per instance by clickStatus, so each button gets its own
 * listener: for example, status 1 or -1 both retry, and only 0 reaches the microphone toggle.
 */
package app.unicorn.settings

import android.view.View
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamFragment

class LiveStreamClickListener(private val unicornWatchLiveStreamFragment: UnicornWatchLiveStreamFragment, private val clickStatus: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0 toggles the microphone, any other status retries the stream
        when (clickStatus){
            0 -> {
                unicornWatchLiveStreamFragment.updateMicState()
            }
            else -> {
                unicornWatchLiveStreamFragment.onRetryClicked()
            }
        }
    }
}
