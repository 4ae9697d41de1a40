package app.scene.devicesettings

import android.view.View

/*
 * Click listeners of the thermostat row of the scene device settings. Kind 0 serves the set point
 * buttons and the expand arrow; kind 1 the mode and fan mode controls.
 */

/** Kind 0: heat set point up. Kind 1: opens or closes the mode and fan settings. */
class SceneActionClickListener(
    private val holder: SceneDeviceSettingsAdapter.ThermostatViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) holder.adjustHeatSetpoint(true) else holder.toggleFanExpand()
    }
}

/** Kind 0: heat set point down. Kind 1: shows the thermostat modes. */
class SceneActionClickListenerAlt(
    private val holder: SceneDeviceSettingsAdapter.ThermostatViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) holder.adjustHeatSetpoint(false) else holder.showModeMenu()
    }
}

/** Kind 0: cool set point up. Kind 1: shows the thermostat modes. */
class SceneSecondaryClickListener(
    private val holder: SceneDeviceSettingsAdapter.ThermostatViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) holder.adjustCoolSetpoint(true) else holder.showModeMenu()
    }
}

/** Kind 0: cool set point down. Kind 1: shows the fan modes. */
class SceneSecondaryClickListenerAlt(
    private val holder: SceneDeviceSettingsAdapter.ThermostatViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) holder.adjustCoolSetpoint(false) else holder.showHeatModeMenu()
    }
}

/** Kind 0: opens or closes the mode and fan settings. Kind 1: shows the fan modes. */
class SceneToggleClickListener(
    private val holder: SceneDeviceSettingsAdapter.ThermostatViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) holder.toggleFanExpand() else holder.showHeatModeMenu()
    }
}
