/*
 * Builds holders for lock cards; each create call makes a new LockView and applies the card
 * margins to its mRootLayout before wrapping it.
 */
package automation.holder

import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.automation.common.view.LockView

/**
 * Implementation of [AutomationDeviceHolder] for lock device
 */
class LockHolder(view: LockView) : AutomationDeviceHolder(view) {

    object LockFactory {
        @JvmStatic
        fun create(parent: RecyclerView, isHub: Boolean): LockHolder {
            val view = LockView(parent.context)
            applyCardLayout(view.mRootLayout, isHub, parent.context)
            return LockHolder(view)
        }
    }

    companion object {
        /**
         * Holds 0, as does VIEW_TYPE in the base holder.
         */
        const val VIEW_TYPE5 = 0
    }
}
