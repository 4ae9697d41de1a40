package automation.holder

import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.automation.common.view.AlteTecView

/**
 * Implementation of [AutomationDeviceHolder] for August lock device
 */
class AlteTecHolder(view: AlteTecView) : AutomationDeviceHolder(view) {

    object AlteTecFactory {
        @JvmStatic
        fun create(parent: RecyclerView, isHub: Boolean): AlteTecHolder {
            val view = AlteTecView(parent.context)
            // Each holder gets a new AlteTecView; card margins go on its inner root layout
            // rather than the item view.
            applyCardLayout(view.mRootLayout, isHub, parent.context)
            return AlteTecHolder(view)
        }
    }

    companion object {
        const val VIEW_TYPE2 = 0
    }
}
