/*
 * Gson-mapped record of one smart scene: identity, location, name, trigger code, an enabled flag,
 * an icon, switch, lock and thermostat action lists, a time-triggered action and a trigger event.
 * All twelve fields carry Expose. equals, hashCode and toString cover the same twelve fields in
 * the same order, so adding a field means changing all three.
 */
package app.lormelor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obrinia.wcf.TimeTriggeredAction

class SmartSceneList {

    @Expose
    @SerializedName("SmartSceneID")
    var smartSceneID: Long? = null

    @Expose
    @SerializedName("SmartSceneIndex")
    var smartSceneIndex: Int? = null

    @Expose
    @SerializedName("LocationID")
    var locationID: Long? = null

    @Expose
    @SerializedName("Name")
    var name: String? = null

    @Expose
    @SerializedName("TriggerType")
    var triggerType: Int? = null

    /**
     * Nullable, so there are three states; null and false stay distinct both in equals and in
     * hashCode, where null adds 0 and false adds the hash of false.
     */
    @Expose
    @SerializedName("IsSmartSceneEnabled")
    var isSmartSceneEnabled: Boolean? = null

    @Expose
    @SerializedName("SmartSceneIconID")
    var smartSceneIconID: Int? = null

    @Expose
    @SerializedName("SceneSwitchSubActions")
    var sceneSwitchSubActions: List<SwitchActionConfig>? = null

    @Expose
    @SerializedName("SceneLockSubActions")
    var sceneLockSubActions: List<LockActionConfig>? = null

    @Expose
    @SerializedName("SceneThermostatSubActions")
    var sceneThermostatSubActions: List<ThermostatActionConfig>? = null

    @Expose
    @SerializedName("TimeTriggeredAction")
    var timeTriggeredAction: TimeTriggeredAction? = null

    @Expose
    @SerializedName("TriggerEvent")
    var triggerEvent: SceneEventModel? = null


    /**
     * Returns false at the first differing field; a nullable field matches only when both sides
     * are null or both hold equal values, and lists compare element by element with the element
     * types' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartSceneList) return false

        if (smartSceneID != other.smartSceneID) return false
        if (smartSceneIndex != other.smartSceneIndex) return false
        if (locationID != other.locationID) return false
        if (name != other.name) return false
        if (triggerType != other.triggerType) return false
        if (isSmartSceneEnabled != other.isSmartSceneEnabled) return false
        if (smartSceneIconID != other.smartSceneIconID) return false
        if (sceneSwitchSubActions != other.sceneSwitchSubActions) return false
        if (sceneLockSubActions != other.sceneLockSubActions) return false
        if (sceneThermostatSubActions != other.sceneThermostatSubActions) return false
        if (timeTriggeredAction != other.timeTriggeredAction) return false
        if (triggerEvent != other.triggerEvent) return false

        return true
    }

    /**
     * Example: smartSceneID null gives 0, smartSceneIndex 5 gives 31*0+5 = 5, and locationID 7
     * gives 31*5+7 = 162 before name is folded in.
     */
    override fun hashCode(): Int {
        var result = smartSceneID?.hashCode() ?: 0
        result = 31 * result + (smartSceneIndex?.hashCode() ?: 0)
        result = 31 * result + (locationID?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (triggerType?.hashCode() ?: 0)
        result = 31 * result + (isSmartSceneEnabled?.hashCode() ?: 0)
        result = 31 * result + (smartSceneIconID?.hashCode() ?: 0)
        result = 31 * result + (sceneSwitchSubActions?.hashCode() ?: 0)
        result = 31 * result + (sceneLockSubActions?.hashCode() ?: 0)
        result = 31 * result + (sceneThermostatSubActions?.hashCode() ?: 0)
        result = 31 * result + (timeTriggeredAction?.hashCode() ?: 0)
        result = 31 * result + (triggerEvent?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all twelve fields in declaration order; nested objects and lists print through their
     * own toString.
     */
    override fun toString(): String {
        return "SmartSceneList(smartSceneID=$smartSceneID, smartSceneIndex=$smartSceneIndex, locationID=$locationID, name=$name, triggerType=$triggerType, isSmartSceneEnabled=$isSmartSceneEnabled, smartSceneIconID=$smartSceneIconID, sceneSwitchSubActions=$sceneSwitchSubActions, sceneLockSubActions=$sceneLockSubActions, sceneThermostatSubActions=$sceneThermostatSubActions, timeTriggeredAction=$timeTriggeredAction, triggerEvent=$triggerEvent)"
    }
}
