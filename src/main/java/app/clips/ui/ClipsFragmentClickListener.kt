/*
 * Handles two clicks on the clips screen, chosen by action. 0 acts as back: inside a
 * DashboardActivity it shows the app bar and forces portrait, otherwise it triggers back dispatch.
 * Any other value leaves multi-selection mode.
 */
package app.clips.ui

import android.content.pm.ActivityInfo
import android.view.View
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsFragment

class ClipsFragmentClickListener(
    private val fragment: UnicornVideoClipsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (fragment.activity as? DashboardActivity)?.let {
                    it.setAppBarVisible(true)
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                ?: fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            else -> fragment.apply {
                binding.cbEnableMultiSelection.isChecked = false
                clearSelection()
                updateDeleteContainerVisibility()
            }
        }
    }
}
