/*
 * Maps a JSON message through Gson, holding an object type string and a nested value that carries
 * a list of event records under their serialized names.
 */
package eventstatus

import app.event2.EventRecord2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SignalR "EventStatus" message (version 1.0): new event records only.
 */
class EventStatus {

    @Expose
    @SerializedName("ObjectType")
    var objectType: String? = null

    @Expose
    @SerializedName("ObjectValue")
    var objectValue: ObjectValue = ObjectValue()

    class ObjectValue {
        // Starts as an empty list, so a message with no "Events" key reads as no records rather
        // than null.
        @Expose
        @SerializedName("Events")
        var events: List<EventRecord2> = ArrayList()
    }
}
