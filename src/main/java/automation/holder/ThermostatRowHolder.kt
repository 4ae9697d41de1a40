/*
 * Builds holders for thermostat row cards; the factory makes a ThermostatRowView and lays out its
 * root_layout child as a hub or non-hub card.
 */
package automation.holder

import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.automation.common.view.ThermostatRowView
import com.northstar.connect.R

/**
 * Implementation of [AutomationDeviceHolder] for thermostat row device
 */
class ThermostatRowHolder(view: ThermostatRowView) : AutomationDeviceHolder(view) {

    object ThermostatRowFactory {
        @JvmStatic
        fun create(parent: RecyclerView, isHub: Boolean): ThermostatRowHolder {
            val view = ThermostatRowView(parent.context)
            applyCardLayout(view.findViewById(R.id.root_layout), isHub, parent.context)
            return ThermostatRowHolder(view)
        }
    }

    companion object {
        /**
         * Holds 0, matching the base holder's VIEW_TYPE.
         */
        const val VIEW_TYPE6 = 0
    }
}
