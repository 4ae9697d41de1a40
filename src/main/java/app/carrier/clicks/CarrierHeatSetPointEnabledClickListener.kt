/*
 * In mode 0, clicking re-applies the thermostat's current heat set point with the flag true and
 * then pushes a zone update; every other mode opens the fan-mode dialog.
 */
package app.carrier.clicks

import android.view.View
import com.caldeto.tc2.automation.partnerdevices.carrier.view.CarrierDetailsZoneView

class CarrierHeatSetPointEnabledClickListener(
    private val zoneView: CarrierDetailsZoneView,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                zoneView.thermostatTemperature?.let {
                    zoneView.adjustHeatSetPoint(
                        it.heatSetPoint,
                        true
                    )
                }
                // This update is sent even when thermostatTemperature is null.
                zoneView.sendZoneUpdate()
            }
            else -> zoneView.showFanModeDialog()
        }
    }
}
