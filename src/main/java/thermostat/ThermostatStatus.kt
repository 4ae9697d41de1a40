package thermostat

import app.event2.EventRecord2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SignalR "ThermostatStatus" message (version 1.0): the thermostat's new state and the events
 * that came with it.
 */
class ThermostatStatus {

    @Expose
    @SerializedName("ObjectType")
    var objectType: String? = null

    @Expose
    @SerializedName("ObjectValue")
    var objectValue: ObjectValue = ObjectValue()

    class ObjectValue {
        @Expose
        @SerializedName("Thermostats")
        var thermostat: ThermostatUpdate? = null

        @Expose
        @SerializedName("Events")
        var events: List<EventRecord2> = ArrayList()
    }
}
