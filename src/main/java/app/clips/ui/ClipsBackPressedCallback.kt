package app.clips.ui

import android.content.pm.ActivityInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment

/**
 * Back key of the clips screen: while a clip plays full screen (landscape) it returns to the
 * portrait list; otherwise the back press goes on to the activity.
 */
class ClipsBackPressedCallback(
    private val fragment: UnicornVideoClipsFragment,
    private val activity: FragmentActivity
) : OnBackPressedCallback(false) {

    fun enable() {
        remove()
        isEnabled = true
        activity.onBackPressedDispatcher.addCallback(fragment, this)
    }

    fun disable() {
        isEnabled = false
        remove()
    }

    override fun handleOnBackPressed() {
        if (!fragment.isPortrait) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            fragment.loadPortraitLayout()
            return
        }
        // Let the activity handle this back press.
        isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
        isEnabled = true
    }
}
