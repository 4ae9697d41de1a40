/*
 * Turns SignalR message JSON into the app's response models and passes them to a MessageCallback.
 * handleMessage reads "Version". For "1.0", parseResponse uses getObjectType to pick a Gson model
 * from "ObjectType" and maps it into a BaseResponseModel plus event records. For "2.0", the
 * message is read as a SignalrEvent, or as a snooze payload, and passed on without events. A
 * missing or other version, or invalid JSON, ends in callback(null, null).
 */
package signalr

import androidx.appcompat.widget.LogMessages
import app.ble3.BleEnableStatus
import callback.MessageCallback
import com.caldeto.tc2.automation.common.data.model.response.LockStatusSignalRResponse
import com.caldeto.tc2.automation.common.data.model.response.SwitchStatusSignalRResponse
import com.caldeto.tc2.automation.common.data.model.response.ThermostatStatusSignalRResponse
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.home.data.model.response.IntegerValueResponse
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse
import com.caldeto.tc2.network.signalr.models.SignalRSnoozeResponse
import com.caldeto.tc2.video.unicorn.data.model.signalr.SignalrEvent
import eventstatus.EventStatus
import app.panel3.FlagStatus
import lock2.LockStatus
import logging.Logger2
import mapper.EventResponseMapper
import mapper.SecurityResponseMapper
import org.json.JSONException
import org.json.JSONObject
import com.caldeto.tc2.network.signalr.models.partitionstatus.Partition
import app.partition.status.PartitionStatus
import switches.SwitchStatus
import thermostat.ThermostatStatus
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import zonedata.Zone
import zonedata.ZoneStatus

class SignalRMessageParser {

    @JvmField
    val gson = Gson()

    @JvmField
    val versionKey = "Version"

    /**
     * Returns null for a 1.0 message without ObjectType, a 2.0 message without EntityInfo, any
     * other version and any JSON error.
     */
    fun getObjectType(response: String?): String? {
        try {
            val jObject = JSONObject(response)
            // Versions are matched as exact strings, ignoring case only, so "1" or "1.00" match
            // neither branch.
            val version = jObject[versionKey] as String

            if ("1.0".equals(version, ignoreCase = true)) {
                if (jObject.has("ObjectType")) {
                    return jObject.getString("ObjectType")
                }
            } else if ("2.0".equals(version, ignoreCase = true)) {
                // getString throws when TypeId is needed and absent, so such messages return
                // null.
                if (jObject.has("EntityInfo")) {
                    // clip-ready events are typed by their parent, everything else by TypeId
                    var type: String? = if (jObject.has("ParentTypeId")) jObject.getString("ParentTypeId") else null
                    // Unlike the version check, this is case-sensitive. ParentTypeId "cliPready"
                    // would fall back to TypeId.
                    if (type == null || type != "CLIPREADY") {
                        type = jObject.getString("TypeId")
                    }
                    return type
                }
            }
        } catch (e: JSONException) {
            LogMessages.logValue("exception fired at JgetObjectTypeFromResponse ", e.message, "a")
        }
        return null
    }

    /**
     * Unknown object types fall through the when and return (null, null). In each branch fromJson
     * runs before any assignment, so a Gson syntax error also yields (null, null).
     */
    fun parseResponse(response: String?): Pair<BaseResponseModel?, ArrayList<EventRecord>?> {
        var baseResponseModel: BaseResponseModel? = null
        var events: ArrayList<EventRecord>? = null
        val objectType = getObjectType(response) ?: return Pair(null, null)

        try {
            when (objectType) {
                "ThermostatStatus" -> {
                    val thermostatStatus: ThermostatStatus = gson.fromJson<ThermostatStatus>(response, ThermostatStatus::class.java)
                    val thermostatResponse = ThermostatStatusSignalRResponse()
                    baseResponseModel = thermostatResponse
                    thermostatResponse.thermostat = thermostatStatus.objectValue.thermostat
                    thermostatResponse.eventsList = thermostatStatus.objectValue.events
                    // The raw events are kept on the model, and a mapped EventRecord list is
                    // returned beside it.
                    events = EventResponseMapper.mapEventRecords(thermostatStatus.objectValue.events)
                }
                "FlagStatus" -> {
                    val flagStatus: FlagStatus = gson.fromJson<FlagStatus>(response, FlagStatus::class.java)
                    baseResponseModel = SecurityResponseMapper.mapFlagStatus(flagStatus)
                    events = EventResponseMapper.mapEventRecords(flagStatus.objectValue.events)
                }
                "LockStatus" -> {
                    val lockStatus: LockStatus = gson.fromJson<LockStatus>(response, LockStatus::class.java)
                    val lockResponse = LockStatusSignalRResponse()
                    baseResponseModel = lockResponse
                    lockResponse.lock = lockStatus.objectValue.locks
                    lockResponse.eventsList = lockStatus.objectValue.events
                    events = EventResponseMapper.mapEventRecords(lockStatus.objectValue.events)
                }
                "BLEEnableStatus" -> {
                    val bleEnableStatus: BleEnableStatus = gson.fromJson<BleEnableStatus>(response, BleEnableStatus::class.java)
                    val bleResponse = IntegerValueResponse()
                    baseResponseModel = bleResponse
                    // BLE status has only a result code and no events, so the second element stays
                    // null.
                    bleResponse.value = bleEnableStatus.objectValue.resultCode
                }
                "ZoneStatus" -> {
                    val zoneStatus: ZoneStatus = gson.fromJson<ZoneStatus>(response, ZoneStatus::class.java)
                    val zoneList: List<Zone> = zoneStatus.objectValue.zoneList
                    baseResponseModel = SecurityResponseMapper.mapZoneStatus(zoneList)
                    // Zone events are read from eventRecords, not from events as in the other
                    // branches.
                    events = EventResponseMapper.mapEventRecords(zoneStatus.objectValue.eventRecords)
                }
                "PartitionStatus" -> {
                    val partitionStatus: PartitionStatus = gson.fromJson<PartitionStatus>(response, PartitionStatus::class.java)
                    val panelResponse = PanelStatusResponse()
                    baseResponseModel = panelResponse
                    // The cast needs the list to be an ArrayList, which is what Gson builds for a
                    // List field.
                    panelResponse.partitions = partitionStatus.objectValue.partitions as ArrayList<Partition>
                    panelResponse.statusItems = partitionStatus.objectValue.events
                    events = EventResponseMapper.mapEventRecords(partitionStatus.objectValue.events)
                }
                "SwitchStatus" -> {
                    val switchStatus: SwitchStatus = gson.fromJson<SwitchStatus>(response, SwitchStatus::class.java)
                    val switchResponse = SwitchStatusSignalRResponse()
                    baseResponseModel = switchResponse
                    switchResponse.automationSwitch = switchStatus.objectValue.automationSwitch
                    switchResponse.eventsList = switchStatus.objectValue.events
                    events = EventResponseMapper.mapEventRecords(switchStatus.objectValue.events)
                }
                "EventStatus" -> {
                    val eventStatus: EventStatus = gson.fromJson<EventStatus>(response, EventStatus::class.java)
                    // Returns early: the mapped event status is the whole result, with no separate
                    // event list.
                    return Pair(
                        EventResponseMapper.mapEventStatus(
                            eventStatus.objectValue.events
                        ), null
                    )
                }
            }
        } catch (jse: JsonSyntaxException) {
            LogMessages.logValue("exception is being fired with == ", jse.message, "a")
        }
        return Pair(baseResponseModel, events)
    }

    /**
     * The 1.0 and 2.0 paths call the callback and return. Every other outcome caught here falls
     * through to a single callback(null, null).
     */
    fun handleMessage(message: String?, callback: MessageCallback) {
        try {
            val jObject = JSONObject(message)
            // A missing Version key makes JSONObject throw JSONException, which leads to
            // callback(null, null).
            val version = jObject[versionKey] as String
            if ("1.0".equals(version, ignoreCase = true)) {
                // parseResponse and getObjectType each parse the message string again from
                // scratch.
                val response = parseResponse(message)
                val baseResponse = response.first
                val eventRecords = response.second

                Logger2.debug("a", "Response parsed with version 1 $baseResponse")
                if (baseResponse != null) {
                    // Tags the model with its type so that the receiver can tell which branch
                    // produced it.
                    baseResponse.objectType = getObjectType(message)
                }
                callback.invoke(baseResponse, eventRecords)
                return
            } else if ("2.0".equals(version, ignoreCase = true)) {
                Logger2.debug("a", "SignalR data parsed with version 2")
                // The message is deserialized to SignalrEvent twice. This first copy only supplies
                // typeId (which picks the snooze's model below) as a fallback type.
                val status = gson.fromJson<SignalrEvent>(jObject.toString(), SignalrEvent::class.java).typeId
                // A camera's snooze is told in its payload, under the names of its model (entityId, masterMode, cameraMode, snoozeState).
                val baseResponse = if (status == "SNOOZEENTITY") gson.fromJson(jObject.getJSONObject("Payload").toString(), SignalRSnoozeResponse::class.java)
                    else gson.fromJson<SignalrEvent>(jObject.toString(), SignalrEvent::class.java).toResponse()
                val objectType: String? = baseResponse.objectType
                Logger2.debug("a", "Response parsed with version 2 $baseResponse type: $objectType")

                // Falls back to the TypeId read above. For example, a snooze model whose
                // objectType is unset gets "SNOOZEENTITY".
                if (baseResponse.objectType == null) {
                    baseResponse.objectType = status
                }
                callback.invoke(baseResponse, null)
                return
            }
            // Reached for any version other than 1.0 and 2.0.
            Logger2.debug("a", "Recieved different version")
        } catch (e: JSONException) {
            LogMessages.logError("JSON exception - ", e.message, "a")
        }
        callback.invoke(null, null)
    }
}
