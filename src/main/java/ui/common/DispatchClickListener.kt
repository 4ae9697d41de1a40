/*
 * Sends a click to one of two targets chosen by mode. Mode 0 passes the row index to a
 * SpinnerAdapter's click handler. Any other mode turns a NewUserWalkThroughFragment's pager one
 * page forward, or finishes the walkthrough when index is its last page.
 */
package ui.common

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.caldeto.tc2.login.view.NewUserWalkThroughFragment

internal class DispatchClickListener(
    private val target: Any,
    private val index: Int,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> (target as SpinnerAdapter).listener.onItemClick(index)
            else -> {
                val fragment = target as NewUserWalkThroughFragment
                if (index == fragment.pageCount - 1) fragment.finishWalkThrough()
                else {
                    // move on to the next walkthrough page
                    val pager: ViewPager = fragment.viewPager
                    pager.currentItem = pager.currentItem + 1
                }
            }
        }
    }
}
