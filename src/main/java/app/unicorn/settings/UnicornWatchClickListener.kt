package app.unicorn.settings

import android.content.pm.ActivityInfo
import android.view.View
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamFragment

/**
 * Action 0 requests portrait orientation, skipped when activity is null; any other value sends a
 * hang-up request.
 */
class UnicornWatchClickListener(val fragment: UnicornWatchLiveStreamFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {
                fragment.makeHangUpRequest2()
            }
        }
    }
}
