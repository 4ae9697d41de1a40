/*
 * Builds holders for Carrier thermostat cards, applying the card layout to the view's root_layout
 * child instead of the whole item view.
 */
package automation.holder

import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.automation.common.view.CarrierThermostatView
import com.northstar.connect.R

/**
 * Implementation of [AutomationDeviceHolder] for Carrier Thermostat device
 */
class CarrierThermostatHolder(view: CarrierThermostatView) : AutomationDeviceHolder(view) {

    companion object {
        /**
         * Holds 0, the same value as VIEW_TYPE in AutomationDeviceHolder.
         */
        const val VIEW_TYPE3 = 0
    }

    object CarrierThermostatFactory {
        @JvmStatic
        fun create(parent: RecyclerView, isHub: Boolean): CarrierThermostatHolder {
            val view = CarrierThermostatView(parent.context)
            applyCardLayout(view.findViewById(R.id.root_layout), isHub, parent.context)
            return CarrierThermostatHolder(view)
        }
    }
}
