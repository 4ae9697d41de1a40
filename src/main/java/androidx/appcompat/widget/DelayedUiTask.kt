package androidx.appcompat.widget

import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.core.view.MainFragment
import com.caldeto.tc2.customviews.CustomSnackBar
import com.caldeto.tc2.home.view.HomeFragment
import com.northstar.connect.R

/**
 * Runnable shared by several screens: the int given to the constructor selects the work
 * done on the captured object. Cases are those the callers create.
 */
class DelayedUiTask(private val id: Int, private val target: Any) : Runnable {
    override fun run() {
        when (id) {
            // The connection stayed lost for the whole delay: the no-internet screen.
            8 -> (target as BaseActivity).launchNoInternetActivity()
            // An older doorbell notification: the video tab (navigation code 21).
            10 -> (target as MainFragment).navigateToTab(21)
            // The sync result was shown long enough: the snack bar collapses.
            11 -> (target as CustomSnackBar).let { bar ->
                CustomSnackBar.animateHeight(
                    bar.context,
                    bar.snackParent,
                    bar.context.resources.getDimensionPixelSize(R.dimen.custom_snack_height),
                    0,
                    bar.collapseListener
                )
            }
            // After the widget list is (re)built: the awareness count of its card.
            13 -> (target as HomeFragment).updateAwarenessCountText()
        }
    }
}
