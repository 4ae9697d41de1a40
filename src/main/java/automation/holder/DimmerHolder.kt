/*
 * Builds holders for dimmer cards; the factory creates a DimmerView and applies the hub or non-hub
 * card layout to its automation_base_device_layout child.
 */
package automation.holder

import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.automation.common.view.DimmerView
import com.northstar.connect.R

/**
 * Implementation of [AutomationDeviceHolder] for Dimmer device
 */
class DimmerHolder(view: DimmerView) : AutomationDeviceHolder(view) {

    object DimmerFactory {
        @JvmStatic
        fun create(parent: RecyclerView, isHub: Boolean): DimmerHolder {
            val view = DimmerView(parent.context)
            // That child must exist and carry margin layout params, because applyCardLayout takes
            // a non-null View and casts its params.
            applyCardLayout(
                view.findViewById(R.id.automation_base_device_layout),
                isHub,
                parent.context
            )
            return DimmerHolder(view)
        }
    }

    companion object {
        const val VIEW_TYPE4 = 0
    }
}
