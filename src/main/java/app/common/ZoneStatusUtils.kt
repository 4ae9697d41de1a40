package app.common

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.View
import app.swipe.ui.ListItem
import com.caldeto.tc2.automation.common.data.model.ThermostatTemperature
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.caldeto.tc2.home.data.model.response.ZoneInfo
import com.caldeto.tc2.network.partition.Partitions
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.northstar.connect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import session.SessionManager
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Small shared rules of the security and thermostat screens: the state of a list of zones
 * (faulted, bypassable, grouped by partition), partition and zone names of the selected location,
 * thermostat modes, temperatures and set points, plus a few general helpers (view visibility,
 * JSON reading, coroutine launch, logging). The thermostat rules are those of ThermostatUtils.
 */
class ZoneStatusUtils : loader.ResourceLoader {

    companion object {

        /** "No selection" value of the thermostat and sensor lists. */
        const val NONE = 0

        /** Debug settings of the help SDK (set when the SDK is installed). */
        @JvmField
        var debugConfig: Any? = null

        // ------------------------------------------------------------ logging

        @JvmStatic
        fun logDebug(tag: String?, message: String?, error: Throwable?) {
            Log.d(tag ?: "ZoneStatusUtils", message ?: "", error)
        }

        @JvmStatic
        fun logError(tag: String?, message: String?, error: Throwable?) {
            Log.e(tag ?: "ZoneStatusUtils", message ?: "", error)
        }

        // ------------------------------------------------------------ general

        @JvmStatic
        fun setVisibilityAll(visibility: Int, vararg views: View?) {
            for (view in views) {
                view?.visibility = visibility
            }
        }

        @JvmStatic
        fun <T> createForClass(type: Class<T>, json: String?): T = Gson().fromJson(json, type)

        @JvmStatic
        fun charEqualsIgnoreCase(a: Char, b: Char, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

        /** Two settings objects are equal when they serialize to the same JSON. */
        @JvmStatic
        fun settingsEqual(first: Any?, second: Any?): Boolean {
            if (first === second) return true
            if (first == null || second == null) return false
            val gson = Gson()
            return gson.toJson(first) == gson.toJson(second)
        }

        @JvmStatic
        fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
            scope.launch(block = block)

        /** Launches block in scope; context null means the scope's own; start 1 = lazy, else default. */
        @JvmStatic
        fun launchCoroutine(
            scope: CoroutineScope,
            context: CoroutineContext?,
            block: suspend CoroutineScope.() -> Unit,
            start: Int
        ): Job = scope.launch(
            context ?: EmptyCoroutineContext,
            if (start == 1) CoroutineStart.LAZY else CoroutineStart.DEFAULT,
            block
        )

        @JvmStatic
        fun launch(
            scope: CoroutineScope,
            context: CoroutineContext?,
            block: suspend CoroutineScope.() -> Unit,
            start: Int
        ): Job = launchCoroutine(scope, context, block, start)

        // ------------------------------------------------------------ zones

        /** True when any zone is open (faulted), in alarm or in trouble. */
        @JvmStatic
        fun hasActiveZone(zones: List<ZoneInfo>?): Boolean =
            zones?.any { it.isFaulted || it.isInAlarm || it.isInTrouble } ?: false

        /** Zones that are open, not yet bypassed and may be bypassed. */
        @JvmStatic
        fun countBypassableZones(zones: List<ZoneInfo>?): Int =
            zones?.count { it.isFaulted && !it.isBypassed && it.isBypassable } ?: 0

        /** True when most of the zones with an issue are bypassed. */
        @JvmStatic
        fun isBypassMajority(zones: List<ZoneInfo>?): Boolean {
            val issues = zones?.filter { it.isBypassed || it.isFaulted || it.isInTrouble } ?: return false
            if (issues.isEmpty()) return false
            return issues.count { it.isBypassed } * 2 > issues.size
        }

        /** "Front door" for one zone with an issue, "Front door +2" for more; null without issues. */
        @JvmStatic
        fun buildZoneIssueSummary(context: Context, zones: List<ZoneInfo>?): String? {
            val issues = zones?.filter { it.isFaulted || it.isInTrouble || it.isTampered } ?: return null
            if (issues.isEmpty()) return null
            val first = issues[0].resolveZoneDescription(context) ?: getZoneName(issues[0].zoneId, context)
            return if (issues.size == 1) first else "$first +${issues.size - 1}"
        }

        @JvmStatic
        fun groupZonesByGroup(zones: List<ZoneInfo>?): SparseArray<ArrayList<ZoneInfo>> {
            val map = SparseArray<ArrayList<ZoneInfo>>()
            zones?.forEach { zone ->
                var list = map.get(zone.partitionId)
                if (list == null) {
                    list = ArrayList()
                    map.put(zone.partitionId, list)
                }
                list.add(zone)
            }
            return map
        }

        /** The zone's name in the selected location, or "Zone <id>". */
        @JvmStatic
        fun getZoneName(zoneId: Int, context: Context?): String =
            SessionManager.getCurrentLocation()?.zoneNameMap?.get(zoneId) ?: "Zone $zoneId"

        // ------------------------------------------------------------ partitions

        @JvmStatic
        fun getPartitionName(partitionId: Int): String =
            SessionManager.getCurrentLocation()?.partitionNameMap?.get(partitionId) ?: "Partition $partitionId"

        /** The partition's name, or null when the location does not name it. */
        @JvmStatic
        fun getPartitionLabel(partitionId: Int): String? =
            SessionManager.getCurrentLocation()?.partitionNameMap?.get(partitionId)

        /** The partitions of the selected location, to pick one from. */
        @JvmStatic
        fun getPartitionSelectionList(context: Context?): ArrayList<Partitions> {
            val result = ArrayList<Partitions>()
            val names = SessionManager.getCurrentLocation()?.partitionNameMap ?: return result
            val gson = Gson()
            for (i in 0 until names.size()) {
                val json = JsonObject()
                json.addProperty("PartitionID", names.keyAt(i))
                json.addProperty("PartitionName", names.valueAt(i))
                val partition = gson.fromJson(json, Partitions::class.java)
                partition.displayName = names.valueAt(i)
                partition.index = i
                result.add(partition)
            }
            return result
        }

        // ------------------------------------------------------------ thermostats

        /** A temperature with its unit: 0 Fahrenheit ("72°F"), 1 Celsius ("22°C"). */
        @JvmStatic
        fun formatTemperature(value: Int, temperatureUnits: Int): String =
            "$value°" + if (temperatureUnits == 1) "C" else "F"

        /** Heat modes: heat, energy-save heat, emergency heat. */
        @JvmStatic
        fun isHeatMode(mode: Int): Boolean = mode == 2 || mode == 4 || mode == 6

        /** Cool modes: cool, energy-save cool. */
        @JvmStatic
        fun isCoolMode(mode: Int): Boolean = mode == 3 || mode == 5

        /** The label of a thermostat's mode. */
        @JvmStatic
        fun getModeLabel(mode: Int, currentTemperature: Int, heatSetPoint: Int, coolSetPoint: Int, context: Context): String =
            context.getString(
                when (mode) {
                    0 -> R.string.off
                    2, 6 -> R.string.heat
                    3 -> R.string.cool
                    4 -> R.string.energy_save_heat
                    5 -> R.string.energy_save_cool
                    10 -> R.string.fan_only
                    else -> R.string.auto
                }
            )

        @JvmStatic
        fun getModeColor(mode: Int): Int = ThermostatUtils.getModeColor(mode)

        @JvmStatic
        fun getSetPointColor(mode: Int, heatSetPoint: Int, coolSetPoint: Int, currentTemperature: Int): Int =
            ThermostatUtils.getSetPointColor(mode, heatSetPoint, coolSetPoint, currentTemperature)

        @JvmStatic
        fun adjustSetPoints(changed: Int, temperature: ThermostatTemperature?, deadband: Int) =
            ThermostatUtils.adjustSetPoints(changed, temperature, deadband)

        @JvmStatic
        fun getDeviceTypeName(deviceType: Int): String = ThermostatUtils.getDeviceTypeName(deviceType)

        @JvmStatic
        fun buildIndoorTempText(context: Context, temperatureUnits: Int, thermostat: AutomationThermostat): String =
            ThermostatUtils.buildIndoorTempText(context, temperatureUnits, thermostat)

        /** The rows of a choice list with none checked. */
        @JvmStatic
        fun resetSelection(items: ArrayList<ListItem>?): ArrayList<ListItem> {
            val result = ArrayList<ListItem>()
            items?.forEach { item -> result.add(ListItem(item.label).also { it.checked = false }) }
            return result
        }
    }
}
