package app.common

import android.content.Context
import app.swipe.ui.ListItem
import com.caldeto.tc2.automation.common.data.model.ThermostatTemperature
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.caldeto.tc2.core.data.model.response.automation.ModeInfo
import com.northstar.connect.R
import scene.device.selection.SceneDeviceHelper

/**
 * Texts, colours and set-point rules of a thermostat zone view. Thermostat modes: 0 off, 1 auto,
 * 2 heat, 3 cool, 4 energy-save heat, 5 energy-save cool, 6 emergency heat, 10 fan only,
 * 11 auto (heat and cool set points).
 */
object ThermostatUtils {

    /** "Indoor 72°" with the unit of the location. */
    @JvmStatic
    fun buildIndoorTempText(context: Context, temperatureUnits: Int, thermostat: AutomationThermostat): String =
        context.getString(R.string.indoor) + " " + getSetPointText(thermostat.mCurrentTemperture, temperatureUnits)

    /** A set point with its degree sign and unit (0 Fahrenheit, 1 Celsius). */
    @JvmStatic
    fun getSetPointText(value: Int, temperatureUnits: Int): String =
        ZoneStatusUtils.formatTemperature(value, temperatureUnits)

    /** "Heating", "Cooling" ... for the mode and the current temperature. */
    @JvmStatic
    fun buildModeLabel(mode: Int, heatSetPoint: Int, coolSetPoint: Int, currentTemperature: Int, context: Context): String =
        ZoneStatusUtils.getModeLabel(mode, currentTemperature, heatSetPoint, coolSetPoint, context)

    /** The colour of the mode label: orange for heat modes, blue for cool modes, grey otherwise. */
    @JvmStatic
    fun getModeColor(mode: Int): Int = when (mode) {
        2, 4, 6 -> R.color.dark_orange
        3, 5 -> R.color.medium_blue
        1, 11 -> R.color.text_blue
        else -> R.color.disabled
    }

    /**
     * The colour of a set point: orange while heating is calling (current below the heat set
     * point), blue while cooling is calling (current above the cool set point), grey otherwise.
     */
    @JvmStatic
    fun getSetPointColor(mode: Int, heatSetPoint: Int, coolSetPoint: Int, currentTemperature: Int): Int = when (mode) {
        2, 4, 6 -> if (currentTemperature < heatSetPoint) R.color.dark_orange else R.color.disabled
        3, 5 -> if (currentTemperature > coolSetPoint) R.color.medium_blue else R.color.disabled
        1, 11 -> when {
            currentTemperature < heatSetPoint -> R.color.dark_orange
            currentTemperature > coolSetPoint -> R.color.medium_blue
            else -> R.color.disabled
        }
        else -> R.color.disabled
    }

    /** One row per fan mode of the thermostat, labelled as the scene settings label them. */
    @JvmStatic
    fun buildModeOptions(context: Context, modes: Array<ModeInfo>?): ArrayList<ListItem> =
        modes.orEmpty().mapTo(ArrayList()) {
            ListItem(context.getString(SceneDeviceHelper.getFanModeLabel(it.mModeID)))
        }

    /** A copy of the rows, so a dialog can mark one without changing the originals. */
    @JvmStatic
    fun copyModeOptions(options: ArrayList<ListItem>): ArrayList<ListItem> =
        options.mapTo(ArrayList()) { item -> ListItem(item.label).also { it.checked = item.checked } }

    /**
     * Keeps heat and cool set points apart by at least the deadband: after the cool set point
     * changed (changed == 1) the heat set point moves down, after the heat set point changed
     * (changed == 0) the cool set point moves up.
     */
    @JvmStatic
    fun adjustSetPoints(changed: Int, temperature: ThermostatTemperature?, deadband: Int) {
        temperature ?: return
        if (temperature.coolSetPoint - temperature.heatSetPoint >= deadband) {
            return
        }
        if (changed == 1) {
            temperature.setHeatsetPoint(temperature.coolSetPoint - deadband)
        } else {
            temperature.setCoolsetPoint(temperature.heatSetPoint + deadband)
        }
    }

    /** The analytics name of a thermostat kind (0 Z-Wave, other Wi-Fi). */
    @JvmStatic
    fun getDeviceTypeName(deviceType: Int): String = if (deviceType == 0) "Z-Wave Thermostat" else "Wi-Fi Thermostat"
}
