/*
 * Carries one scene as Gson reads it from a JSON response, extending ApiResponse with the scene's
 * name, state, triggers, schedule and per-device sub-action lists. Every field is nullable, except
 * the scene ID, which is -1 when its key is absent. equals, hashCode and toString each walk the
 * same fields in the same order. A field added here must be added to all three, or equal objects
 * may stop hashing alike.
 */
package app.lormelor

import app.common.ApiResponse
import com.google.gson.annotations.SerializedName

class SceneAPIModel : ApiResponse() {
    @SerializedName("CameraSubActions")
    var cameraSubActions: List<CameraSubAction>? = null

    /**
     * Kept as the raw JSON string, and nothing here parses it into a date.
     */
    @SerializedName("Created")
    var created: String? = null

    @SerializedName("GeoFenceTriggerType")
    var geoFenceTriggerType: Int? = null

    @SerializedName("IsLormeLorSceneEnabled")
    var isLormeLorSceneEnabled: Boolean? = null

    @SerializedName("LockSubActions")
    var lockSubActions: List<LockSubAction>? = null

    @SerializedName("SceneLockSubActions")
    var sceneLockSubActions: List<LockActionConfig>? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("SceneSwitchSubActions")
    var sceneSwitchSubActions: List<SwitchActionConfig>? = null

    @SerializedName("SceneThermostatSubActions")
    var sceneThermostatSubActions: List<ThermostatActionConfig>? = null

    @SerializedName("SceneTimeTriggeredAction")
    var sceneTimeTriggeredAction: SceneEventItem? = null

    @SerializedName("ScenesTriggerEvent")
    var scenesTriggerEvent: SceneEventModel? = null

    @SerializedName("Schedule")
    var schedule: SceneSchedule2? = null

    @SerializedName("SecuritySubActions")
    var securitySubActions: List<SecuritySystemActionConfig>? = null

    /**
     * Unlike the other scalars, this ID is a non-null Long, so a missing key leaves -1 rather than
     * null.
     */
    @SerializedName("LormeLorSceneID")
    var lormeLorSceneId: Long = -1

    @SerializedName("LormeLorSceneIconID")
    var lormeLorSceneIconId: Int? = null

    @SerializedName("LormeLorSceneIndex")
    var lormeLorSceneIndex: Int? = null

    @SerializedName("State")
    var state: Int? = null

    @SerializedName("SwitchSubActions")
    var switchSubActions: List<SwitchSubAction>? = null

    @SerializedName("SyncStatus")
    var syncStatus: Int? = null

    @SerializedName("ThermostatSubActions")
    var thermostatSubActions: List<ThermostatSubAction>? = null

    @SerializedName("TriggerEvent")
    var triggerEvent: TriggerEvent? = null

    @SerializedName("TriggerType")
    var triggerType: Int? = null

    @SerializedName("WifiThermostatSubActions")
    var wifiThermostatSubActions: List<WifiThermostatSubAction>? = null

    /**
     * Compares only the fields declared in this class, by value. Lists match element by element,
     * so each element type's own equals decides the result. LockSubAction, WifiThermostatSubAction
     * and TriggerEvent keep reference equality. Two separately parsed scenes therefore compare
     * unequal whenever lockSubActions or wifiThermostatSubActions is non-empty, or whenever
     * triggerEvent is set, even if the JSON was identical.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneAPIModel) return false

        if (cameraSubActions != other.cameraSubActions) return false
        if (created != other.created) return false
        if (geoFenceTriggerType != other.geoFenceTriggerType) return false
        if (isLormeLorSceneEnabled != other.isLormeLorSceneEnabled) return false
        if (lockSubActions != other.lockSubActions) return false
        if (sceneLockSubActions != other.sceneLockSubActions) return false
        if (name != other.name) return false
        if (sceneSwitchSubActions != other.sceneSwitchSubActions) return false
        if (sceneThermostatSubActions != other.sceneThermostatSubActions) return false
        if (sceneTimeTriggeredAction != other.sceneTimeTriggeredAction) return false
        if (scenesTriggerEvent != other.scenesTriggerEvent) return false
        if (schedule != other.schedule) return false
        if (securitySubActions != other.securitySubActions) return false
        if (lormeLorSceneId != other.lormeLorSceneId) return false
        if (lormeLorSceneIconId != other.lormeLorSceneIconId) return false
        if (lormeLorSceneIndex != other.lormeLorSceneIndex) return false
        if (state != other.state) return false
        if (switchSubActions != other.switchSubActions) return false
        if (syncStatus != other.syncStatus) return false
        if (thermostatSubActions != other.thermostatSubActions) return false
        if (triggerEvent != other.triggerEvent) return false
        if (triggerType != other.triggerType) return false
        if (wifiThermostatSubActions != other.wifiThermostatSubActions) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list adds 0 while an empty list adds 1, which is List's hash of no elements. So
        // null and empty hash differently, just as equals treats them as different.
        var result = cameraSubActions?.hashCode() ?: 0
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (geoFenceTriggerType ?: 0)
        result = 31 * result + (isLormeLorSceneEnabled?.hashCode() ?: 0)
        result = 31 * result + (lockSubActions?.hashCode() ?: 0)
        result = 31 * result + (sceneLockSubActions?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (sceneSwitchSubActions?.hashCode() ?: 0)
        result = 31 * result + (sceneThermostatSubActions?.hashCode() ?: 0)
        result = 31 * result + (sceneTimeTriggeredAction?.hashCode() ?: 0)
        result = 31 * result + (scenesTriggerEvent?.hashCode() ?: 0)
        result = 31 * result + (schedule?.hashCode() ?: 0)
        result = 31 * result + (securitySubActions?.hashCode() ?: 0)
        // Long hashing maps the default -1 to 0, the same contribution a null field makes.
        result = 31 * result + lormeLorSceneId.hashCode()
        result = 31 * result + (lormeLorSceneIconId ?: 0)
        result = 31 * result + (lormeLorSceneIndex ?: 0)
        result = 31 * result + (state ?: 0)
        result = 31 * result + (switchSubActions?.hashCode() ?: 0)
        result = 31 * result + (syncStatus ?: 0)
        result = 31 * result + (thermostatSubActions?.hashCode() ?: 0)
        result = 31 * result + (triggerEvent?.hashCode() ?: 0)
        result = 31 * result + (triggerType ?: 0)
        result = 31 * result + (wifiThermostatSubActions?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels each value with its JSON key rather than its Kotlin property name. Nested lists print
     * through their elements' own toString, so LockSubAction and WifiThermostatSubAction entries,
     * which have no override, print as class name and hash.
     */
    override fun toString(): String {
        return "SceneAPIModel(" +
                "CameraSubActions=$cameraSubActions, " +
                "Created=$created, " +
                "GeoFenceTriggerType=$geoFenceTriggerType, " +
                "IsLormeLorSceneEnabled=$isLormeLorSceneEnabled, " +
                "LockSubActions=$lockSubActions, " +
                "SceneLockSubActions=$sceneLockSubActions, " +
                "Name=$name, " +
                "SceneSwitchSubActions=$sceneSwitchSubActions, " +
                "SceneThermostatSubActions=$sceneThermostatSubActions, " +
                "SceneTimeTriggeredAction=$sceneTimeTriggeredAction, " +
                "ScenesTriggerEvent=$scenesTriggerEvent, " +
                "Schedule=$schedule, " +
                "SecuritySubActions=$securitySubActions, " +
                "LormeLorSceneID=$lormeLorSceneId, " +
                "LormeLorSceneIconID=$lormeLorSceneIconId, " +
                "LormeLorSceneIndex=$lormeLorSceneIndex, " +
                "State=$state, " +
                "SwitchSubActions=$switchSubActions, " +
                "SyncStatus=$syncStatus, " +
                "ThermostatSubActions=$thermostatSubActions, " +
                "TriggerEvent=$triggerEvent, " +
                "TriggerType=$triggerType, " +
                "WifiThermostatSubActions=$wifiThermostatSubActions)"
    }
}
