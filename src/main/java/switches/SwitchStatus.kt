package switches

import app.event2.EventRecord2
import app.model.zone.SwitchUpdate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SignalR "SwitchStatus" message (version 1.0): the switch's new state and the events that came
 * with it.
 */
class SwitchStatus {

    @Expose
    @SerializedName("ObjectType")
    var objectType: String? = null

    @Expose
    @SerializedName("ObjectValue")
    var objectValue: ObjectValue = ObjectValue()

    class ObjectValue {
        @Expose
        @SerializedName("Switches")
        var automationSwitch: SwitchUpdate? = null

        @Expose
        @SerializedName("Events")
        var events: List<EventRecord2> = ArrayList()
    }
}
