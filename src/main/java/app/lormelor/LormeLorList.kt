/*
 * Gson-mapped record of one configured item: identity, naming, trigger and status codes, one list
 * of sub-actions per device kind, a trigger event, a schedule, a geofence trigger code and
 * sensors. Every field carries Expose, so it is read and written both by a plain Gson and by one
 * that excludes unexposed fields. equals, hashCode and toString all walk the same twenty fields in
 * the same order, so a change to the field list has to be made in all three.
 */
package app.lormelor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.scenes.data.model.LormeLorSensors

class LormeLorList {

    @Expose
    @SerializedName("LormeLorID")
    var lormeLorID: Long? = null

    @Expose
    @SerializedName("LormeLorIndex")
    var lormeLorIndex: Int? = null

    @Expose
    @SerializedName("Name")
    var name: String? = null

    @Expose
    @SerializedName("TriggerType")
    var triggerType: Int? = null

    @Expose
    @SerializedName("Created")
    var created: String? = null

    @Expose
    @SerializedName("State")
    var state: Int? = null

    @Expose
    @SerializedName("SyncStatus")
    var syncStatus: Int? = null

    @Expose
    @SerializedName("LormeLorIconId")
    var lormeLorIconId: Int? = null

    @Expose
    @SerializedName("SwitchSubActions")
    var switchSubActions: List<SwitchSubAction>? = null

    @Expose
    @SerializedName("LockSubActions")
    var lockSubActions: List<LockSubAction>? = null

    @Expose
    @SerializedName("ThermostatSubActions")
    var thermostatSubActions: List<ThermostatSubAction>? = null

    @Expose
    @SerializedName("WifiThermostatSubActions")
    var wifiThermostatSubActions: List<WifiThermostatSubAction>? = null

    @Expose
    @SerializedName("CameraSubActions")
    var cameraSubActions: List<CameraSubAction>? = null

    @Expose
    @SerializedName("SecuritySubActions")
    var securitySubActions: List<SecuritySystemActionConfig>? = null

    @Expose
    @SerializedName("TriggerEvent")
    var triggerEvent: TriggerEvent? = null

    @Expose
    @SerializedName("Schedule")
    var schedule: SceneSchedule2? = null

    @Expose
    @SerializedName("GeoFenceTriggerType")
    var geoFenceTriggerType: Int? = null

    /**
     * Non-null, with -1 as the value kept when the JSON omits the key, because Gson fills the
     * fields of an instance built by this class's no-arg constructor; partitionId below works the
     * same way.
     */
    @Expose
    @SerializedName("LormeLorOrigin")
    var lormeLorOrigin:Int = -1

    @Expose
    @SerializedName("PartitionId")
    var partitionId:Int = -1

    @Expose
    @SerializedName("LormeLorSensors")
    var lormeLorSensors: List<LormeLorSensors>? = null


    /*Sets the creation time to a fixed default timestamp.*/
    fun setCreatedDefault(){
        // Overwrites whatever value created held, so equals and hashCode of this instance change
        // afterwards; call it before putting the object into a hash-based set or map.
        created = "2020-02-03T09:26:05"
    }

    /**
     * Compares field by field in declaration order; Kotlin's != handles nulls, so two null fields
     * count as equal. The list fields use List equality, which compares elements in order with
     * their own equals; SwitchSubAction and ThermostatSubAction do not override equals, so lists
     * of separately built but identical-looking elements compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check also rejects null, and since the class is final no subclass instance can
        // reach the field checks.
        if (other !is LormeLorList) return false

        if (lormeLorID != other.lormeLorID) return false
        if (lormeLorIndex != other.lormeLorIndex) return false
        if (name != other.name) return false
        if (triggerType != other.triggerType) return false
        if (created != other.created) return false
        if (state != other.state) return false
        if (syncStatus != other.syncStatus) return false
        if (lormeLorIconId != other.lormeLorIconId) return false
        if (switchSubActions != other.switchSubActions) return false
        if (lockSubActions != other.lockSubActions) return false
        if (thermostatSubActions != other.thermostatSubActions) return false
        if (wifiThermostatSubActions != other.wifiThermostatSubActions) return false
        if (cameraSubActions != other.cameraSubActions) return false
        if (securitySubActions != other.securitySubActions) return false
        if (triggerEvent != other.triggerEvent) return false
        if (schedule != other.schedule) return false
        if (geoFenceTriggerType != other.geoFenceTriggerType) return false
        if (lormeLorOrigin != other.lormeLorOrigin) return false
        if (partitionId != other.partitionId) return false
        if (lormeLorSensors != other.lormeLorSensors) return false

        return true
    }


    /**
     * Must cover the same fields as equals so that equal objects hash alike; a null field adds 0.
     * Example: lormeLorID 2 and lormeLorIndex 3 give 31*2+3 = 65 before the next field is
     * folded in.
     */
    override fun hashCode(): Int {
        var result = lormeLorID?.hashCode() ?: 0
        result = 31 * result + (lormeLorIndex?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (triggerType?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (syncStatus?.hashCode() ?: 0)
        result = 31 * result + (lormeLorIconId?.hashCode() ?: 0)
        result = 31 * result + (switchSubActions?.hashCode() ?: 0)
        result = 31 * result + (lockSubActions?.hashCode() ?: 0)
        result = 31 * result + (thermostatSubActions?.hashCode() ?: 0)
        result = 31 * result + (wifiThermostatSubActions?.hashCode() ?: 0)
        result = 31 * result + (cameraSubActions?.hashCode() ?: 0)
        result = 31 * result + (securitySubActions?.hashCode() ?: 0)
        result = 31 * result + (triggerEvent?.hashCode() ?: 0)
        result = 31 * result + (schedule?.hashCode() ?: 0)
        result = 31 * result + (geoFenceTriggerType?.hashCode() ?: 0)
        // The two non-null Int fields are added directly, since an Int's hash is its own value; at
        // their -1 defaults each folds in -1, and overflow simply wraps.
        result = 31 * result + lormeLorOrigin
        result = 31 * result + partitionId
        result = 31 * result + (lormeLorSensors?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field; nested lists use their elements' toString, so sub-action types without
     * an override show only their class name and hash.
     */
    override fun toString(): String {
        return "LormeLorList(lormeLorID=$lormeLorID, lormeLorIndex=$lormeLorIndex, name=$name, triggerType=$triggerType, created=$created, state=$state, syncStatus=$syncStatus, lormeLorIconId=$lormeLorIconId, switchSubActions=$switchSubActions, lockSubActions=$lockSubActions, thermostatSubActions=$thermostatSubActions, wifiThermostatSubActions=$wifiThermostatSubActions, cameraSubActions=$cameraSubActions, securitySubActions=$securitySubActions, triggerEvent=$triggerEvent, schedule=$schedule, geoFenceTriggerType=$geoFenceTriggerType, lormeLorOrigin=$lormeLorOrigin, partitionId=$partitionId, lormeLorSensors=$lormeLorSensors)"
    }


}
